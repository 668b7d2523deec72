/*
 * Input filter that drops a non-empty insertion at offset zero when its trimmed text tests empty,
 * such as typed leading spaces.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankLeadingInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the edit as typed, and deletions pass because their source is
        // empty.
        if (StringUtils3.isEmpty(StringsKt.trim(source.toString()).toString()) && source.length() > 0 && dstart == 0) {
            return "";
        }
        return null;
    }
}
