/*
 * Carries a total reply count for an awemeId and repostId pair, and timeStamp takes the
 * construction time in epoch milliseconds unless given.
 */
package app.ui

data class RepostReplyCountSyncEvent(
    /**
     * 被repost的awemeId
     */
    val awemeId: String,
    /**
     * repost awemeId
     */
    val repostId: String,
    /**
     * 评论总数
     */
    val totalReplyCount: Long,
    val timeStamp: Long = System.currentTimeMillis(),
)
