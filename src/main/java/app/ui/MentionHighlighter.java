/*
 * Shows a text in a TuxTextView with a case-insensitive occurrence of a query tinted in the theme
 * color. It falls back to the plain text when there is no usable match.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import kotlin.text.a0;
import kotlin.text.u;

public final class MentionHighlighter {
    public static final int DEFAULT_START = 0;

    public static void highlightText(TuxTextView tuxTextView, String str, String str2) {
        // The color is looked up before any checks, so the view must be non-null. str2 is
        // dereferenced before str is checked, so it must be non-null too.
        int themeColor = ThemeUtils.getThemeColor(R.attr.zd, tuxTextView.getContext());
        if (str2.length() == 0 || str == null || str.length() == 0) {
            tuxTextView.setText(str);
            return;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        String lowerCase2 = str2.toLowerCase(locale);
        int matchIndex = a0.LJJIL(lowerCase, lowerCase2, 0, false, 6);
        if (matchIndex < 0) {
            tuxTextView.setText(str);
            return;
        }
        // The slice keeps the original letter case and is clamped to the end of the text; with
        // text length 5, index 4 and query length 3, it is substring(4, 5).
        String substring = str.substring(matchIndex, str2.length() + matchIndex > str.length() ? str.length() : str2.length() + matchIndex);
        // Escape dots so the matched text is not treated as a wildcard pattern
        if (a0.LJJIIJZLJL(substring, ".", false)) {
            substring = u.LJJI(substring, ".", "\\.", false);
        }
        SpannableString spannableString = new SpannableString(str);
        try {
            // The slice is found again as a pattern in the original text; a pattern that fails to
            // compile leaves the text shown without color.
            Matcher matcher = PatternProtector.compile(substring).matcher(spannableString);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start >= 0) {
                    try {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a failure here is ignored, and the
                        // untinted text is still set.
                        spannableString.setSpan(new ForegroundColorSpan(themeColor), start, end, 33);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (PatternSyntaxException ignored) {
        }
        tuxTextView.setText(spannableString);
    }
}
