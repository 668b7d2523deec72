/*
 * Builds styled text in which a phrase, located with a0.LJJIL from index 0, is bolded; when a link
 * is given, the phrase also becomes clickable and takes a theme colour.
 */
package app.ui;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class HighlightTextHelper {
    public static final int DEFAULT_VALUE = 0;

    public static SpannableStringBuilder highlightSubstring(Activity activity, String str, String str2, String str3) {
        int start = a0.LJJIL(str, str2, 0, false, 6);
        // A negative index means no match, so the text comes back with no spans.
        if (start < 0) {
            return new SpannableStringBuilder(str);
        }
        // Without a link the substring is only made bold.
        if (str3 == null || a0.LJJJ(str3)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            StyleSpan styleSpan = new StyleSpan(1);
            // For str "Read the terms" and str2 "terms", start 9 gives end 14, so the span covers
            // exactly the phrase.
            int end = str2.length() + start;
            try {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; a failing setSpan is ignored and
                // the text is returned without that span.
                spannableStringBuilder.setSpan(styleSpan, start, end, 33);
            } catch (Throwable e) {}
            return spannableStringBuilder;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        UrlClickSpan clickSpan = new UrlClickSpan(str3);
        int end = str2.length() + start;
        try {
            spannableStringBuilder.setSpan(clickSpan, start, end, 33);
        } catch (Throwable e) {}
        // The colour comes from theme attribute a0r, resolved against the activity.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeColorResolver.resolveColor(R.attr.a0r, activity));
        int colorEnd = str2.length() + start;
        try {
            spannableStringBuilder.setSpan(colorSpan, start, colorEnd, 33);
        } catch (Throwable e) {}
        StyleSpan styleSpan = new StyleSpan(1);
        int styleEnd = str2.length() + start;
        try {
            spannableStringBuilder.setSpan(styleSpan, start, styleEnd, 33);
        } catch (Throwable e) {}
        return spannableStringBuilder;
    }
}
