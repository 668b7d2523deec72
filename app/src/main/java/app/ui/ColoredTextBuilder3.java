package app.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public final class ColoredTextBuilder3 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Colors all of str with the ARGB color i.
     */
    public static Spannable createColoredText(int i, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(i);
        int length = str.length();
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later at either edge stays
            // uncolored.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 33);
        } catch (Throwable unused) {
        }
        return spannableStringBuilder;
    }
}
