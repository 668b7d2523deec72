package app.ui;

import android.text.TextUtils;

public final class StringUtils13 {
    /** A string is valid when it holds at least one character. */
    public static boolean isValid(String s) {
        return !TextUtils.isEmpty(s);
    }
}
