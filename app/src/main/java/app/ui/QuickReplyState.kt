package app.ui

/**
 * repliedCid 回复的评论id
 * likeState 点赞状态
 */
data class QuickReplyState(
    val repliedCid: String,
    val likeState: Int
)
