/*
 * Sets the text of a price view, showing "--" in place of null or blank input, for either plain or
 * styled text.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.tux.input.TuxTextView;

import kotlin.text.StringsKt;

public final class PriceTextUtils {
    public static final void setPriceText(TuxTextView tuxTextView, String str) {
        String str2;
        // Whitespace-only text counts as blank, so a string of spaces also shows "--".
        if (str == null || StringsKt.isBlank(str)) {
            str2 = "--";
        } else {
            str2 = str;
        }
        tuxTextView.setText(str2);
    }

    public static final void setPriceText(SpannableStringBuilder spannableStringBuilder, TuxTextView tuxTextView) {
        // The styled overload passes the builder itself as the text, so its spans are kept.
        tuxTextView.setText(spannableStringBuilder == null || StringsKt.isBlank(spannableStringBuilder) ? "--" : spannableStringBuilder);
    }
}
