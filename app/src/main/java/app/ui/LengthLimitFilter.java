package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter that caps the edited text at max characters by handing every edit to LengthFilter.
 */
public final class LengthLimitFilter extends InputFilter.LengthFilter {
    public LengthLimitFilter(int max) {
        super(max);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        spanned.length();
        // LengthFilter returns null to accept the edit unchanged, or a shortened part of source
        // that fits the space left, or an empty string when no room remains.
        return super.filter(source, start, end, spanned, dstart, dend);
    }
}
