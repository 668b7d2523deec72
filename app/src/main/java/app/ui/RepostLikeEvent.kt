package app.ui

/**
 * repost评论点赞
 *
 */
data class RepostLikeEvent(
    /** 被repost的awemeId **/
    val awemeId: String,
    /** repost awemeId */
    val repostId: String,
    /** 点赞的评论 **/
    val replyId: String?,
    /** 期望的点赞状态 */
    val expectedLikeState: Boolean,
    /** 期望的点赞数 */
    val expectedLikeCount: Int
)
