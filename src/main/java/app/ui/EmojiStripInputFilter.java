/*
 * Input filter that runs incoming text through a0.LJJZZI and blocks it when the result is null,
 * empty or a single newline.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.text.a0;

public final class EmojiStripInputFilter implements InputFilter {
    public static final EmojiStripInputFilter INSTANCE = new EmojiStripInputFilter();

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence charSequence2 = null;
        if (charSequence != null) {
            // A null source stays null, which TextUtils.isEmpty treats as empty, so the input is
            // rejected.
            charSequence2 = a0.LJJZZI(charSequence);
        }
        // Returning "" drops the inserted text, and returning null accepts the source unchanged,
        // per the InputFilter contract.
        return (TextUtils.isEmpty(charSequence2) || String.valueOf(charSequence2).contentEquals("\n")) ? "" : null;
    }
}
