/*
 * Input filter that strips every newline from text as it is typed or pasted; text with no newline
 * passes through unchanged.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class NewlineStripFilter implements InputFilter {
    public static final NewlineStripFilter INSTANCE = new NewlineStripFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!StringsKt.contains(source, '\n', false)) {
            // A null return tells the framework to keep the source text as it is.
            return null;
        }
        return StringsKt.replace(source.toString(), "\n", "", false);
    }
}
