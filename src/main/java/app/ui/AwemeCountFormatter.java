/*
 * Turns counts into display strings. When SurveyEnabledGate is on, negative counts become "0",
 * counts under 10000 use plain options and larger counts use compact style; when it is off,
 * NumberFormatter5 formats every count. formatAwemeCount applies formatCount to the viewer's own
 * posts or to a null aweme, and formats other authors' counts without an options object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class AwemeCountFormatter {
    public static final AwemeCountFormatter INSTANCE = new AwemeCountFormatter();

    public static final String formatCount(long count) {
        if (SurveyEnabledGate.isEnabled()) {
            if (count < 0) {
                return "0";
            }
            if (count < 10000) {
                // For example, 9999 takes this plain branch, while 10000 falls through to the
                // compact branch below.
                return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, null, null, 15), null, 0, 28));
            }
            return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 0, 28));
        }
        return NumberFormatter5.formatCount(count);
    }

    public static final String formatAwemeCount(long count, Aweme aweme) {
        if (SurveyEnabledGate.isEnabled()) {
            if (count < 0) {
                return "0";
            }
            // A null aweme is handled as if it were the viewer's own post.
            if (aweme == null || UserUtils.isSelf(AwemeExtKt.getAuthorUid(aweme))) {
                return formatCount(count);
            }
            // Other authors' counts skip the 10000 split and pass no options object.
            return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), null, null, 0, 30));
        }
        return NumberFormatter5.formatCount(count);
    }
}
