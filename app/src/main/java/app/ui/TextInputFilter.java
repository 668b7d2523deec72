package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

/**
 * The input filter that a live UI kit text view keeps among its filters (one per view). It lets
 * the text through as typed.
 */
public final class TextInputFilter implements InputFilter {
    public final View view;

    public TextInputFilter(View view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
