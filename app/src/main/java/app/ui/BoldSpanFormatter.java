/*
 * Turns text with double-asterisk markers into styled text: each marked run loses its markers and
 * is shown bold, and all other text is copied unchanged and in order.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BoldSpanFormatter {
    public static final Pattern BOLD_PATTERN;

    static {
        // Needs at least one non-asterisk character between the markers, so "****" stays literal
        // text.
        BOLD_PATTERN = PatternProtector.compile("\\*\\*([^*]+)\\*\\*");
    }

    public static CharSequence applyBold(String text) {
        int end;
        Matcher matcher = BoldSpanFormatter.BOLD_PATTERN.matcher(text);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        end = 0;
        while(matcher.find()) {
            // Copies the plain text since the previous match first, so the span start lands after
            // it; "a **b** c" becomes "a b c" with bold on index 2 to 3.
            spannable.append(text.substring(end, matcher.start()));
            int length = spannable.length();
            spannable.append(matcher.group(1));
            StyleSpan span = new StyleSpan(1);
            try {
                // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a failing
                // setSpan is swallowed and the run stays plain.
                spannable.setSpan(span, length, spannable.length(), 33);
            }
            catch(Throwable ignored) {
            }
            end = matcher.end();
        }
        // With no match, end is still 0, so the whole input is copied.
        if(end < text.length()) {
            spannable.append(text.substring(end));
        }
        return spannable;
    }
}
