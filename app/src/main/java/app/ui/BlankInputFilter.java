/*
 * Drops a non-empty insertion that is entirely whitespace when it lands at the start of the field,
 * and allows all other edits.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class BlankInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(final CharSequence charSequence, final int n, final int n2, final Spanned spanned, final int n3, final int n4) {
        // Returning "" cancels the insert and null keeps it. For example, typing " " into an empty
        // field is discarded, but "a b" or a space after text is kept.
        if (TextUtils.isEmpty(StringsKt.trim(charSequence.toString()).toString()) && charSequence.length() > 0 && n3 == 0) {
            return "";
        }
        return null;
    }
}
