/*
 * Input filter that returns an empty string for every edit, so typed or pasted text is never
 * inserted.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class BlockAllInputFilter2 implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned dest, int i3, int i4) {
        return "";
    }
}
