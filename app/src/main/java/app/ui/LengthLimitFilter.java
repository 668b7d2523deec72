package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class LengthLimitFilter extends InputFilter.LengthFilter {
    public LengthLimitFilter(int i) {
        super(i);
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Throws if spanned is null; otherwise the length cap is exactly LengthFilter's.
        spanned.length();
        return super.filter(charSequence, i, i2, spanned, i3, i4);
    }
}
