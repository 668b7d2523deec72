package app.ui;

import android.text.TextUtils;

/**
 * String checks that take null: empty, blank, and equal.
 */
public final class StringUtils7 {
    private StringUtils7() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isEmptyString(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || TextUtils.getTrimmedLength(s) == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean textEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }
}
