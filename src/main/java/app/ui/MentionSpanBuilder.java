/*
 * Builds a SpannableString of str with the first pattern match of the query colored i, but only
 * when that match starts at or after index i2.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import kotlin.text.a0;
import kotlin.text.u;

public final class MentionSpanBuilder {
    public static final SpannableString buildHighlightSpan(int i, int i2, String str, String str2) {
        // Escape dots so the query is not treated as a wildcard pattern
        if (a0.LJJIIJZLJL(str2, ".", false)) {
            str2 = u.LJJI(str2, ".", "\\.", false);
        }
        SpannableString spannableString = new SpannableString(str);
        try {
            // A query that fails to compile as a pattern returns the text without a span.
            Matcher matcher = PatternProtector.compile(str2).matcher(spannableString);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Only the first match is checked. For "@bob bob" and query "bob", an i2 of 1
                // colors 1 to 4, while an i2 of 2 colors nothing, even though a later match starts
                // at 5.
                if (start >= i2) {
                    try {
                        spannableString.setSpan(new ForegroundColorSpan(i), start, end, 33);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (PatternSyntaxException ignored) {
        }
        return spannableString;
    }
}
