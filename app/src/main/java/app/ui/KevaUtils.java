/*
 * Reads a Keva string array, giving an empty array when no value is stored.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaUtils {
    /**
     * A fresh empty array is passed as the default on each call, so callers can iterate the result
     * without a null check.
     */
    public static final String[] readStringArray(Keva keva, String key) {
        return keva.getStringArray(key, new String[0]);
    }
}
