package app.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class ColoredTextBuilder3 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Colors all of text with the ARGB color.
     */
    public static Spannable createColoredText(int color, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int length = text.length();
        try {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended later at either edge stays uncolored.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable unused) {
        }
        return spannableStringBuilder;
    }
}
