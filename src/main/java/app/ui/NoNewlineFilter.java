/*
 * Input filter that blocks empty and single-newline insertions. The source is first passed through
 * a0.LJJZZI. If the result is empty or exactly "\n", the insertion becomes an empty string;
 * otherwise null keeps the source unchanged.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.text.a0;

public final class NoNewlineFilter implements InputFilter {
    public static final NoNewlineFilter INSTANCE = new NoNewlineFilter();

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned dest, int i3, int i4) {
        if (charSequence != null) {
            charSequence = a0.LJJZZI(charSequence);
        } else {
            charSequence = null;
        }
        if (TextUtils.isEmpty(charSequence) || String.valueOf(charSequence).contentEquals("\n")) {
            return "";
        }
        return null;
    }
}
