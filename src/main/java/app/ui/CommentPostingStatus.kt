package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

/**
 * 当前评论发送事件
 */
data class CommentPostingStatus(
    val status: Int = -1,
    val comment: Comment? = null,
    val position: Int = -1,
    val params: BaseCommentParams? = null,
    val requestType: Int = -1,
    val replyComment: Comment? = null
)
