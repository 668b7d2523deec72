/*
 * A list item for the button that shows more replies under one main upvote. It keeps the replies
 * already cached, the server's default expand count, the paging cursor and a hasMore flag.
 * buttonStatus is set by expandMoreItem: 4 while loading, then 1, 2 or 3 from the result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

/**
 * “展开更多”回复按钮 item
 */
data class RepostViewMoreItem(
    val attachedRepost: UpvoteStruct,
    /**
     * 关联的主回复id
     */
    val repostId: String,
    /**
     * 总回复数
     */
    var totalReplyCount: Long,

    val buttonStatus: Int,
    var expandingCount: Int,
    /**
     * 关联维护所展开的回复列表
     */
    val totalCacheItems: List<RepostReplyStruct>,
    /**
     * 服务端默认展开数量
     */
    val defaultServerExpandCount: Int,
    /**
     * 置顶轻互动id
     */
    val topIds: List<String>,

    val cursor: Long,
    val hasMore: Boolean
) : DiffItem2 {
    /**
     * Contents count as equal only when repostId, totalReplyCount and buttonStatus all match. A
     * change to expandingCount, cursor or the cached replies alone is not seen as a change.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is RepostViewMoreItem && repostId == other.repostId &&
                totalReplyCount == other.totalReplyCount && buttonStatus == other.buttonStatus
    }

    /**
     * Identity is the repostId alone, so a refreshed button replaces the old one rather than being
     * added beside it.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is RepostViewMoreItem && repostId == other.repostId
    }

    /**
     * No partial payload is supplied for changed contents.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
