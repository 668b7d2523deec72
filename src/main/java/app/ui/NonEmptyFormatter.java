/*
 * Passes a value through unchanged, except null, empty, "null" and "0" become "".
 */
package app.ui;

import android.text.TextUtils;

public final class NonEmptyFormatter implements ValueFormatter {
    @Override
    public final String format(String value) {
        return !TextUtils.isEmpty(value) && !"null".equals(value) && !"0".equals(value) ? value : "";
    }
}
