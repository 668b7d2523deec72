/*
 * Returns a visibility verdict for a video: true unless every author, follow, comment-service,
 * privacy, event-type and family-pairing condition lines up at once.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety

object AwemeVisibilityChecker {

    /**
     * 按作者、评论服务、隐私状态、事件类型与合规限制判断；全部满足时返回 false
     */
    fun AwemeVisibilityChecker(aweme: Aweme?, params: CommentPageParams): Boolean {
        // A null video is treated as visible and skips all service calls.
        if (aweme == null) return true

        // Any one failing clause makes this false and the result true, for example a private
        // status other than 0 or event type "selfharm".
        val shouldHide = aweme != null &&
            !UserUtils.isCurrentUserUid(
                getAuthorUid(aweme)
            ) &&
            !UserUtils.isFollowStateMatch(
                aweme.getAuthor(),
                UserUtils.isCurrentUserUid(getAuthorUid(aweme))
            ) &&
            // 评论功能服务检查
            !CommentServiceProvider
                .getService().canShowComment(aweme) &&
            CommentServiceProvider
                .getService().isCommentEntryVisible(aweme) &&
            (aweme != null && getStatusSafety(aweme) != null) &&
            (aweme != null && getStatusSafety(aweme)?.getPrivateStatus() == 0) &&
            params.getEventType() != "selfharm" &&
            !com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
                .getFamilyPairingService().isRestricted()

        return !shouldHide
    }
}
