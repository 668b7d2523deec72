/*
 * Chooses between two strings based on whether the context is in dark mode, and turns an object's
 * identity hash into text; INSTANCE is one shared instance.
 */
package app.ui;

import android.content.Context;

public final class CashierTextUtils {
    public static final CashierTextUtils INSTANCE = new CashierTextUtils();

    /**
     * Returns the identity hash in decimal, or an empty string if the call throws.
     */
    public static String identityHashString(Object obj) {
        try {
            return String.valueOf(System.identityHashCode(obj));
        } catch (Throwable unused) {
            return "";
        }
    }

    public static String pickLocalized(Context context, String str, String str2) {
        if (context != null && ThemeUtils.isDarkMode(context) && str2 != null && StringParser.isNotEmpty(str2)) {
            return str2;
        }
        return str;
    }

    public static String pickLocalizedOrDefault(Context context, String str, String str2) {
        if (context != null && ThemeUtils.isDarkMode(context) && str2 != null && StringParser.isNotEmpty(str2)) {
            return str2;
        }
        return str;
    }
}
