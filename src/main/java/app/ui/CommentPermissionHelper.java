/*
 * Combines ad comment guards, the post's comment switch and the comment service into one yes/no
 * check.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class CommentPermissionHelper {

    public static final CommentPermissionHelper INSTANCE = new CommentPermissionHelper();

    public static boolean isCommentAllowed(Aweme aweme) {
        boolean result;
        // Example: a non-ad-traffic post that AdUtils guards yields true here, whatever its switch
        // state.
        if ((!AwemeExtKt.isAdTraffic(aweme) && AdUtils.isCommentGuarded(aweme)) ||
            (!aweme.isCmtSwt() && !AdUtils.isCommentExempt(aweme))) {
            result = true;
        } else {
            result = false;
        }
        CommentService.INSTANCE.getClass();
        // True only when the service cannot show comments for the post and the first condition
        // held.
        return !CommentServiceProvider.get().canShowComment(aweme) && result;
    }
}
