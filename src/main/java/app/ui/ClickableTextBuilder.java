/*
 * Fills a template with a link word and makes that word clickable where it is located in the
 * result, returning unstyled text when it is not found.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class ClickableTextBuilder {
    public static final CharSequence buildClickableText(int i, Context context, String str, String str2, Function0 function0) {
        String formatString = ViewUtils5.formatString(str, Arrays.copyOf(new Object[]{str2}, 1));
        int linkIndex = a0.LJJIL(formatString, str2, 0, false, 6);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formatString);
        if (linkIndex != -1) {
            try {
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; if the located index is 5 and str2 is
                // "terms", the span covers 5 to 10. Any setSpan error leaves the text unstyled.
                spannableStringBuilder.setSpan(new SpanAction(i, context, function0, 2), linkIndex, str2.length() + linkIndex, 17);
            } catch (Throwable ignored) {
            }
        }
        return spannableStringBuilder;
    }
}
