/*
 * Normalizes a string so that null, an empty string, or the literal text null all become an empty
 * string. Any other input is returned unchanged.
 */
package app.ui;

import android.text.TextUtils;

public final class NonEmptyStringFilter2 implements ValueFormatter {
    @Override
    public final String format(String input) {
        if (TextUtils.isEmpty(input) || "null".equals(input)) {
            return "";
        }
        return input;
    }
}
