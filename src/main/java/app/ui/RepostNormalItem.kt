/*
 * Wraps a main upvote as a list item keyed by its upvoteId. Its UI state comes from the upvote's
 * fields, with empty text when UpvoteHelper returns null. Cache state maps PRE_PUBLISH to START,
 * PUBLISH_FAILED to FAILED and anything else to SUCCESS.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

/**
 * 轻互动主项
 */
data class RepostNormalItem(val repost: UpvoteStruct) : RepostListItem2(
    repost.upvoteId,
    repost,
    RepostUiState(
        repost.user,
        repost.isUserLiked,
        repost.likeCount,
        UpvoteHelper.visibleText(repost) ?: "",
        repost.textExtra,
        repost.createTime,
        when (repost.cacheState) {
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
    // Key and item identity compare the author uid, so two upvotes by one user, or two with null
    // users, count as the same.
    override fun isSameKey(other: RepostListItem2): Boolean {
        return other is RepostNormalItem && repost.user?.uid == other.repost.user?.uid
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is RepostNormalItem && repost.user?.uid == other.repost.user?.uid
    }
}
