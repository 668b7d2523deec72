/*
 * Two static checks on a comment and its video. shouldShowComment decides whether an entry comment
 * qualifies. canAddCommentAsPost runs an ordered chain of early-return rules to decide whether a
 * comment may be added as a post. Both return false for a null comment or a null video.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPublic

object CommentPermission2 {
    @JvmStatic
    fun shouldShowComment(comment: Comment?, aweme: Aweme?, enterCId: String?): Boolean {
        // With the config on, the comment must carry the cid given as enterCId, and a comment with
        // no cid matches a null enterCId. With the config off, only an experiment count above 1
        // lets it through.
        val originalCommentCid = comment?.cid
        val matchedOrigin = originalCommentCid == enterCId

        var firstCommentValid = if (InboxAddAsPostConfig.isInboxAddAsPostEnabled())
            matchedOrigin
        else
            CommentExperimentCounter.getCount() > 1

        firstCommentValid = firstCommentValid
                && comment != null
                && CommentPermissionUtils2.isCommentEligible(comment)
                && aweme != null
                && CommentPermissionUtils2.isAwemeEligible(aweme)


        return firstCommentValid
    }

    @JvmStatic
    fun canAddCommentAsPost(comment: Comment?, aweme: Aweme?): Boolean {

        if (comment == null) {
            return false
        }

        // A comment whose user has no uid passes this check; only a different user's uid blocks
        // it.
        val commentUid = comment.user?.uid
        if (commentUid != null && commentUid != ServiceLocator31.getAccountService().curUserId) {
            return false
        }

        if (comment.canAddAsPost != true) {
            return false
        }

        // Only comment type 1 qualifies, and only when it has no image list and no gift and is not
        // still sending.
        if (comment.commentType != 1) {
            return false
        }

        if (comment.imageList != null) {
            return false
        }

        if (comment.gift != null) {
            return false
        }

        if (CommentPostManager.isCommentSending(comment)) {
            return false
        }

        if (aweme == null) {
            return false
        }

        if (aweme.author?.isAccuratePrivateAccount == true) {
            return false
        }

        if (!isPublic(aweme)) {
            return false
        }

        val accountService: IAccountUserService? = ServiceLocator31.getAccountService()
        if (accountService?.curUser?.accountType == 3) {
            return false
        }

        if (StoryFeedHelper.isStoryAweme(aweme)) {
            return false
        }

        if (aweme.isSubOnlyVideo || aweme.isCommentPostVideo) {
            return false
        }

        if (aweme.isAdTraffic) {
            return false
        }

        // When neither the video nor its author has comment setting 1, the answer is true without
        // the checks below.
        if (aweme.commentSetting != 1 && aweme.author?.commentSetting != 1) {
            return true
        }

        // 评论设置受限时，仅互关、无作者或作者本人时允许
        if (aweme.author?.followStatus == 2) {
            return true
        }

        // A video with no author, or whose author has no uid, is allowed; otherwise the author
        // must be the current user.
        val author = aweme.author ?: return true
        val authorUid = author.uid
        return authorUid == null || authorUid == ServiceLocator31.getAccountService().curUserId
    }

}
