/*
 * Input filter that drops text made only of blank characters, as judged by CharUtils.isBlankChar,
 * when the field is empty, so input cannot start with blanks.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpecialCharInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (charSequence == null) {
            return null;
        }
        // Scans the whole source, not just the start to end range the filter is given.
        for (int i5 = 0; i5 < charSequence.length(); i5++) {
            char charAt = charSequence.charAt(i5);
            // One non-blank character accepts the input as is, which a null return means.
            if (!CharUtils.isBlankChar(charAt)) {
                return null;
            }
        }
        // Blank input is accepted when the field already has text, so blanks after content are
        // kept.
        if (spanned != null && spanned.length() != 0) {
            return null;
        }
        // An empty result discards the blank input.
        return "";
    }
}
