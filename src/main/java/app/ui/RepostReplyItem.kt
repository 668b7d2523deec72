/*
 * Wraps one reply under its parent upvote as a list item keyed by replyId, or an empty string when
 * that is null. The reply is shown as liked only when userDigged is 1. A missing count or time
 * becomes zero and no text extras are passed. Its cache state maps to a publish state the same way
 * as for the main item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

/**
 * 轻互动回复内容item
 */
data class RepostReplyItem(
    val attachedRepost: UpvoteStruct,

    val repostReply: RepostReplyStruct,

    val isServerExpand: Boolean = false,

    val publishState: PublishState = PublishState.SUCCESS
) : RepostListItem2(
    /**
     * 轻互动回复内容的id作为唯一标识
     */
    repostReply.replyId ?: "",
    attachedRepost,
    /**
     * 供UI渲染使用的状态
     */
    RepostUiState(
        user = repostReply.user,
        isUserLiked = repostReply.userDigged == 1,
        likeCount = repostReply.diggCount ?: 0,
        text = repostReply.text ?: "",
        textExtra = null,
        createTime = repostReply.createTime ?: 0,
        publishState = when (repostReply.cacheState) {
            UpvoteCacheState.PRE_PUBLISH -> {
                PublishState.START
            }

            UpvoteCacheState.PUBLISH_FAILED -> {
                PublishState.FAILED
            }

            else -> {
                PublishState.SUCCESS
            }
        }
    )
) {
    // Items match on itemId, or when this reply's non-empty fakeId equals the other reply's
    // fakeId.
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is RepostReplyItem &&
                (itemId == other.itemId || RepostIds.matchesFakeId(this, other.repostReply.fakeId))
    }
}
