package app.ui;

import com.bytedance.keva.Keva;

public final class KevaUtils {
    /**
     * Falls back to a new empty array when the key has no value.
     */
    public static final String[] readStringArray(Keva keva, String str) {
        return keva.getStringArray(str, new String[0]);
    }
}
