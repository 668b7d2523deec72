/*
 * Applies a bold StyleSpan to a range of a SpannableString, after checks that make out-of-range
 * requests return without styling.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

public final class SpannableUtils {

    public static final int NONE = 0;

    /**
     * Inclusive-exclusive: text inserted at the span start becomes bold, and text inserted at its
     * end does not.
     */
    private static final int DEFAULT_FLAG = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;

    public static void applyBoldSpan(SpannableString spannableString, int start, int end) {
        // A negative start is treated as 0, so start -3 and end 5 bolds characters 0 to 5.
        int startPos = Math.max(0, start);
        // Empty text, a reversed range, or a start or end past the length returns early; start
        // equal to end passes and sets an empty span.
        if (TextUtils.isEmpty(spannableString) || startPos > end || startPos >= spannableString.length() || end > spannableString.length()) {
            return;
        }

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        try {
            spannableString.setSpan(styleSpan, startPos, end, DEFAULT_FLAG);
        } catch (Throwable e) {
            // ignore
        }
    }
}
