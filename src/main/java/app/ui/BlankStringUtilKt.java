package app.ui;

import kotlin.text.a0;

public final class BlankStringUtilKt {
    /**
     * Returns null for null input or when a0.LJJJ holds. Otherwise the string is returned
     * unchanged.
     */
    public static final String nullIfBlank(String str) {
        if (str == null || a0.LJJJ(str)) {
            return null;
        }
        return str;
    }
}
