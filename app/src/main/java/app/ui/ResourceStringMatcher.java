/*
 * Tests a string against the entries of a string-array resource by exact, prefix or
 * case-insensitive match. Each method returns false for a null value, reads the array on every
 * call and returns true at the first matching entry.
 */
package app.ui;

import android.content.Context;

public final class ResourceStringMatcher {
    public static boolean containsResourceString(Context context, int resId, String value) {
        if (value == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(resId);
        for (String entry : stringArray) {
            if (value.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefix test: with entries {"ab", "cd"}, the value "cdx" returns true at the second entry,
     * while "xcd" matches neither.
     */
    public static boolean startsWithResourceString(Context context, int resId, String value) {
        if (value == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(resId);
        for (String entry : stringArray) {
            if (value.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalsIgnoreCaseResourceString(Context context, int resId, String value) {
        if (value == null) {
            return false;
        }
        String[] stringArray = context.getResources().getStringArray(resId);
        for (String entry : stringArray) {
            if (value.equalsIgnoreCase(entry)) {
                return true;
            }
        }
        return false;
    }
}
