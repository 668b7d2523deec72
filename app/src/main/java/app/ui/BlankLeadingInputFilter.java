package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankLeadingInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // At offset 0, a non-empty insertion that reduces to empty is dropped. Returning null
        // accepts the input as typed.
        if (StringUtils3.isEmpty(StringsKt.trim(charSequence.toString()).toString()) && charSequence.length() > 0 && i3 == 0) {
            return "";
        }
        return null;
    }
}
