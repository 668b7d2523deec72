/*
 * Wraps an aweme's comment count in SearchOutReachAwemeUIState, using 0 when the aweme or its
 * statistics are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

public final class CommentCountMapper {
    public static final SearchOutReachAwemeUIState toCommentCountModel(Aweme aweme) {
        AwemeStatistics statistics = aweme != null ? aweme.getStatistics() : null;
        return new SearchOutReachAwemeUIState(statistics != null ? statistics.getCommentCount() : 0L);
    }
}
