/*
 * Sends analytics events for suggested replies and the reply button, and keeps two bounded caches.
 * Both log methods turn the numeric source type into a model_source label through getModelSource,
 * then build sanitized parameters and send them with EventTracker.trackEventAll. The first access
 * to the object runs its init block, which registers a listener with ServiceLocator.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

object CommentEventLogger {
    /**
     * Maps 1 to cloud and 2 to on_device; null and any other value give none.
     */
    fun getModelSource(sourceType: Int?): String {
        return when (sourceType) {
            1 -> "cloud"
            2 -> "on_device"
            else -> "none"
        }
    }
    /**
     * Both caches are built with a bound of 200; quickReplyCache is filled by cacheReply and keyed
     * by reply text.
     */
    val timestampCache = BoundedCache<String, Long>(200)
    val quickReplyCache = BoundedCache<String, QuickReplyState>(200)

    init {
        ServiceLocator.initialize()
        ServiceLocator.instance.addListener(CommentLikeAccountListener.instance)
    }

    fun logSuggestedReply(
        aweme: Aweme?,
        comment: Comment?,
        enterFrom: String?,
        action: String?,
        sourceType: Int?
    ) {
        var rootCommentCid: String?
        var rootCommentUserId: String?

        val rootCommentId = comment?.getRootCommentId()
        // A missing, empty or "0" root id means the comment is itself top-level, so it is logged
        // as its own parent. For example, root id "0", cid "55" and user uid "9" log
        // parent_comment_id 55 and parent_comment_uid 9. Without a comment or user, the uid stays
        // null.
        if (rootCommentId.isNullOrEmpty() || comment?.getRootCommentId() == "0") {
            val user = comment?.getUser()
            if (comment != null && user != null) {
                rootCommentUserId = user.getUid()
                rootCommentCid = comment.getCid()
            } else {
                val id = comment?.getCid()
                rootCommentUserId = null
                rootCommentCid = id
            }
        } else {
            // For replies only the root id is known here, so the parent uid is logged as an empty
            // string rather than null.
            rootCommentCid = comment?.getRootCommentId()
            rootCommentUserId = ""
        }

        val modelSourceStr = getModelSource(sourceType)
        EventTracker.trackEventAll(
            "suggested_reply_comment",
            EventParamsBuilder().apply {
                putSanitized("enter_from", enterFrom)
                putSanitized("page_type", "notification_page")
                putSanitized("action_type", action)
                putInt(0, "position")
                putSanitized("model_source", modelSourceStr)
                putSanitized("direct_replied_comment_id", comment?.getCid())
                putSanitized("reply_comment_id", comment?.getCid())
                putSanitized("direct_reply_comment_uid", comment?.getUser()?.getUid())
                putSanitized("parent_comment_uid", rootCommentUserId)
                putSanitized("parent_comment_id", rootCommentCid)
                // is_video_author is 1 only when the aweme's author uid belongs to the current
                // user.
                putInt(if (UserUtils.isCurrentUser(aweme?.getAuthorUid())) 1 else 0, "is_video_author")
            }.params
        )
    }

    /**
     * Null replies are dropped; otherwise the state is stored under the reply text together with
     * its source and comment id.
     */
    fun cacheReply(commentId: Int, reply: String?, source: String?) {
        if (reply == null) {
            return
        }
        quickReplyCache.put(reply, QuickReplyState(source, commentId))
    }

    fun logShowReplyButton(
        enterFrom: String?,
        position: String?,
        status: String?,
        accountType: String?,
        commentId: String?,
        useEmoji: Boolean,
        sourceType: Int?
    ) {
        val modelSourceStr = getModelSource(sourceType)
        EventTracker.trackEventAll(
            "show_reply_comment_button",
            EventParamsBuilder().apply {
                putSanitized("enter_from", enterFrom)
                putSanitized("position", position)
                putSanitized("status", status)
                putSanitized("account_type", accountType)
                putSanitized("comment_id", commentId)
                EventParamsHelper.putOptional(this, "show_type", if (useEmoji) "emoji" else null)
                putSanitized("model_source", modelSourceStr)
            }.params
        )
    }
}
