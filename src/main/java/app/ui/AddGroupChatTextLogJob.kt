/*
 * Builds and sends the "add" analytics event for group-chat text in a comment. Entry context and
 * the aweme come from the CommentContextSource. Page, author, follow-status and story-or-post
 * fields are copied into a ParamsBuilder, and the zero-comment and self-author flags are derived.
 * The caller's account tags are attached when the local IM user has them, and the params go to
 * EventTracker.trackEventAll.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun mobAddGroupChatText(
    source: CommentContextSource,
    eventElement: String,
    actionType: GroupSpanType,
    addGroupMethod: AddGroupMethod,
    conversationId: String
) {
    val params = ParamsBuilder()
    val enterFrom = source.commonModel.enterFrom
    val enterMethod = source.commonModel.enterMethod
    val aweme = source.aweme()

    params.putString("event_element", eventElement)
    params.putString("event_page", enterFrom)
    params.putString("enter_from", enterFrom)
    params.putString("enter_method", enterMethod)
    params.putNullableString("group_id", aweme?.getAid())
    params.putNullableString("author_id", aweme?.getAuthorUid())
    params.putNullableString("follow_status", FollowStatusUtils.getFollowStatus(aweme?.getAuthor()).toString())
    params.putString("story_type", if (isStoryAweme(aweme)) "story" else "post")

    // Inbox quick comments always report 0. Otherwise 1 means no comments: a count of 5 gives 0,
    // and a missing aweme or count falls back to 0L and gives 1.
    if (source.keyboardModel.inputServiceType == InputServiceType.INBOX_QUICK_COMMENT) {
        params.putInt(0, "is_zero_comment")
    } else {
        params.putInt(if ((source.aweme()?.getStatistics()?.getCommentCount() ?: 0L) > 0L) 0 else 1, "is_zero_comment")
    }

    params.putString("action_type", actionType.value)
    if (actionType == GroupSpanType.REPLACE) {
        params.putString("former_element", "group")
    }
    params.putString("add_group_method", addGroupMethod.method)
    params.putString("conversation_id", conversationId)
    params.putInt(if (aweme?.getAuthorUid() == getCurrentUserId()) 1 else 0, "is_video_author")

    val selfInfo = IMContactApi.get().getUserCenter().fetchLocalUser(getCurrentUserId(), null)
    selfInfo?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
        params.putString("group_owner_account_type", it)
    }

    EventTracker.trackEventAll("ttinter_comment_multi_genre_content_add", params.params)
}
