package app.ui;

import kotlin.text.StringsKt;

public final class BlankStringUtilKt {
    /**
     * Returns null for null or blank input. Otherwise the string is returned
     * unchanged.
     */
    public static final String nullIfBlank(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return str;
    }
}
