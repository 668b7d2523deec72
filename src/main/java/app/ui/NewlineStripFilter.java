package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.a0;
import kotlin.text.u;

public final class NewlineStripFilter implements InputFilter {
    public static final NewlineStripFilter INSTANCE = new NewlineStripFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!a0.LJJIIZ(source, '\n')) {
            // Null tells the InputFilter caller to keep the typed text unchanged.
            return null;
        }
        return u.LJJI(source.toString(), "\n", "", false);
    }
}
