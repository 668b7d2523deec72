/*
 * Rewrites an image URL so that it carries a ":100:<i>" size segment. The choice of rewrite
 * depends on what the a0.LJJIIJZLJL checks report for the markers "signature", "-resize-" and
 * "-origin-".
 */
package app.ui;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.regex.Matcher;

import kotlin.text.a0;
import kotlin.text.u;

public final class ImageUrlUtils {
    public static final String adjustResizeUrl(int i, String str) {
        if (a0.LJJIIJZLJL(str, "signature", false)) {
            return str;
        }
        // This branch covers URLs flagged for "-resize-" or not flagged for "-origin-". Only the
        // "-resize-" case rewrites, replacing the first ":digits:digits" match with ":100:<i>",
        // for example ":100:300" for i=300.
        if (a0.LJJIIJZLJL(str, "-resize-", false) || !a0.LJJIIJZLJL(str, "-origin-", false)) {
            if (a0.LJJIIJZLJL(str, "-resize-", false)) {
                Matcher matcher = PatternProtector.compile(":[0-9]*:[0-9]*").matcher(str);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    newBuilder.append(':');
                    newBuilder.append(100);
                    newBuilder.append(':');
                    newBuilder.append(i);
                    return a0.LJJJLL(str, start, end, StringBuilderUtils.buildString(newBuilder)).toString();
                }
            }
            return str;
        }
        // Reached only when the URL is flagged for "-origin-" and not for "-resize-": u.LJJI is
        // applied with the two markers, and the size segment is inserted at the offset from
        // a0.LJJJIL.
        String replaced = u.LJJI(str, "-origin-", "-resize-", false);
        try {
            StringBuilder sb = new StringBuilder(replaced);
            int indexOfText = a0.LJJJIL(replaced, ".", 0, 6);
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append(':');
            newBuilder2.append(100);
            newBuilder2.append(':');
            newBuilder2.append(i);
            sb.insert(indexOfText, StringBuilderUtils.buildString(newBuilder2));
            return sb.toString();
        } catch (Exception e) {
            return replaced;
        }
    }
}
