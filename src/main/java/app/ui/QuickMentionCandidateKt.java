/*
 * Returns the quick-mention candidate user from an Aweme's comment config, but only when its
 * timestamp, taken as epoch milliseconds, is recent; otherwise it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeCommentConfig;
import com.ss.android.ugc.aweme.feed.model.QuickMention;
import com.ss.android.ugc.aweme.profile.model.User;

public final class QuickMentionCandidateKt {
    public static final User getRecentMentionCandidate(Aweme aweme) {
        AwemeCommentConfig commentConfig = aweme == null ? null : aweme.getCommentConfig();
        QuickMention quickMention = commentConfig == null ? null : commentConfig.getQuickMention();
        if (quickMention != null) {
            // 86400000 ms is 24 hours: with now at 100,000,000 the accepted window is 13,600,000
            // through 100,000,000 inclusive.
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = quickMention.getTimestamp();
            // Only a mention stamped within the last 24 hours (and not in the future) counts
            if (currentTimeMillis - 86400000 <= timestamp && timestamp <= currentTimeMillis) {
                return quickMention.getCandidate();
            }
        }
        // Null also covers a null Aweme, comment config or QuickMention.
        return null;
    }
}
