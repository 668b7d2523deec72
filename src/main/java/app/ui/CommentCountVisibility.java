/*
 * Decides whether a video's comment count is shown, and holds shared parameters that mark entry
 * from comments.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

public final class CommentCountVisibility {
    /**
     * Built once in the static block with enter_from set to comment, then shared by every reader.
     */
    public static final ParamsBuilder ENTER_PARAMS;
    public static final CommentCountVisibility INSTANCE = new CommentCountVisibility();

    static {
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("enter_from", "comment");
        ENTER_PARAMS = params;
    }

    /**
     * Returns true only when every check passes. The video must be non-null and not by the current
     * user, must have statistics with a nonzero comment count, must have comment counts open, and
     * the family pairing service must allow engagement counts. For example, another user's video
     * with 5 comments and both flags on shows its count, while the same video with 0 comments
     * returns false at the statistics check.
     */
    public static boolean shouldShowCommentCount(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        IAccountUserService accountUserService = ServiceLocator31.getAccountUserService();
        if (((AccountUserServiceImpl) accountUserService).isCurrentUser(AwemeExtKt.getAuthorUid(aweme))) {
            return false;
        }
        AwemeStatistics statistics = aweme.getStatistics();
        if (statistics == null || statistics.getCommentCount() == 0) {
            return false;
        }
        if (!CommentPermissionUtils.isCommentCountOpen(aweme)) {
            return false;
        }
        // A false result from showEngagementCount hides the count.
        if (!ComplianceServiceProvider.getFamilyPairingService().showEngagementCount()) {
            return false;
        }
        return true;
    }
}
