/*
 * Puts a vertical OffsetTextSpan on characters of a display string according to the binary digits
 * of an int: -0.7 for each 0 digit and 0.7 for each 1 digit.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.text.CharsKt__CharJVMKt;

public final class BinaryDigitSpanHelper {
    public static final int DEFAULT_FLAG = 0;

    public static CharSequence applyBinarySpans(int i, String str) {
        CharsKt__CharJVMKt.checkRadix(2);
        String string = CharSequenceUtils.trim(Integer.toString(i, 2)).toString();
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // Matching starts at index 1, so the first character of str never gets a span. Each
            // digit takes the next character that is neither a space nor a dot. For example, i=5
            // gives "101", and str "x a.bc" puts 0.7 on 'a', -0.7 on 'b' and 0.7 on 'c'.
            int i2 = 1;
            for (int i3 = 0; i3 < string.length(); i3++) {
                char cCharAt = string.charAt(i3);
                while (true) {
                    if (spannableStringBuilder.charAt(i2) != ' ' && spannableStringBuilder.charAt(i2) != '.') {
                        break;
                    }
                    i2++;
                }
                // A negative i produces a leading '-', which is neither 0 nor 1; it still uses up
                // one character without styling it.
                if (cCharAt == '0') {
                    try {
                        spannableStringBuilder.setSpan(new OffsetTextSpan(-0.7f), i2, i2 + 1, 17);
                    } catch (Throwable unused) {
                    }
                } else if (cCharAt == '1') {
                    try {
                        spannableStringBuilder.setSpan(new OffsetTextSpan(0.7f), i2, i2 + 1, 17);
                    } catch (Throwable unused2) {
                    }
                }
                i2++;
            }
            return spannableStringBuilder;
        } catch (Throwable unused3) {
            return str;
        }
    }
}
