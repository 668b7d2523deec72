/*
 * Colours a whole text, then recolours the keyword match that a0.LJJIL finds in a case-insensitive
 * search, falling back to theme attributes when no colours are passed.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.a0;

public final class KeywordHighlighter {
    public static final int DEFAULT_VALUE = 0;

    public static SpannableStringBuilder highlightKeyword(String str, Integer num, Integer num2, String str2, Context context) {
        // Empty text yields null, not an empty builder.
        if (str2.length() == 0) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        if (num == null) {
            // A null base colour falls back to theme attribute a0u; if that is null too, no base
            // span is set.
            num = ThemeAttrs.getColor(R.attr.a0u, context);
        }
        if (num != null) {
            int textColor = num;
            ForegroundColorSpan span = new ForegroundColorSpan(textColor);
            int length = str2.length();
            try {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(span, 0, length, 17);
            } catch (Throwable e) {}
        }
        if (str != null && str.length() != 0) {
            // Keyword matching ignores case.
            Locale locale = Locale.ROOT;
            int start = a0.LJJIL(str2.toLowerCase(locale), str.toLowerCase(locale), 0, false, 6);
            // Example: for text "Hello World" and keyword "world", the lowercased search gives
            // start 6 and end 6 + 5 = 11.
            if (start != -1) {
                if (num2 == null) {
                    // The highlight colour defaults to theme attribute a0r; a null result skips
                    // the highlight.
                    num2 = ThemeAttrs.getColor(R.attr.a0r, context);
                }
                if (num2 != null) {
                    int highlightColor = num2;
                    ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
                    int end = str.length() + start;
                    try {
                        spannableStringBuilder.setSpan(span, start, end, 17);
                    } catch (Throwable e) {}
                }
            }
        }
        return spannableStringBuilder;
    }
}
