/*
 * Maps null, the empty string, or the literal text "null" to an empty string, and returns any
 * other input unchanged.
 */
package app.ui;

import android.text.TextUtils;

public final class StringSanitizer implements SanitizerHolder {
    public static final String sanitize(String str) {
        return (TextUtils.isEmpty(str) || "null".equals(str)) ? "" : str;
    }
}
