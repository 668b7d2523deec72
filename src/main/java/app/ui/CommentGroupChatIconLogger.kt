/*
 * Sends a click event for the group chat icon in comments, built from the comment context, the
 * video, its author and the current user's local record. Each parameter is put into one builder,
 * and the whole map is tracked once at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

class CommentGroupChatIconLogger {

    suspend fun mobClickGroupChatIcon(inputModel: CommentContextSource, eventElement: String, isFolded: Boolean) {
        val builder = ParamsBuilder().apply {
            val enterFrom = inputModel.commonModel.enterFrom
            val enterMethod = inputModel.commonModel.enterMethod
            val aweme = inputModel.aweme()

            putString("event_element", eventElement)
            putString("event_page", enterFrom)
            putString("enter_from", enterFrom)
            putString("enter_method", enterMethod)

            put("group_id", aweme?.aid)
            put("author_id", aweme?.authorUid)
            put("follow_status", FollowStatusHelper2.getFollowStatus(aweme?.author).toString())
            putString("story_type", if (StoryFeedHelper.isStoryAweme(aweme)) "story" else "post")

            // Inbox quick comments always report 0. Otherwise a missing or non-positive comment
            // count reports 1: a count of 0 gives 1, and a count of 5 gives 0.
            val isZeroComment = if (inputModel.keyboardModel.inputServiceType == InputServiceType.INBOX_QUICK_COMMENT) {
                0
            } else {
                val commentSize = inputModel.aweme()?.statistics?.commentCount
                if (commentSize == null || commentSize <= 0) 1 else 0
            }
            // putInt takes the value first and the key second.
            putInt(isZeroComment, "is_zero_comment")

            putInt(if (UserUtils.isVideoAuthor(aweme?.authorUid)) 1 else 0, "is_video_author")
            putString("input_box_status", if (isFolded) "unfold" else "fold")

            // Tags come from the current user's locally stored account info; the parameter is left
            // out when any step in that chain is null.
            val groupOwnerAccountType = ContactServiceHolder.getInstance().getUserRepo()
                .fetchLocalUser(CurrentUserHelperKt.getCurrentUserId(), null)?.imUserBizInfo?.userB2CAccountInfo?.userTags
            if (groupOwnerAccountType != null) {
                putString("group_owner_account_type", groupOwnerAccountType)
            }
        }

        EventTracker43.trackEventAll(
            "ttinter_comment_multi_genre_entrance_element_click",
            builder.params
        )
    }

}
