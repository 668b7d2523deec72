/*
 * Handles the result of a like or unlike request for one review and writes the outcome into the
 * view model that kind selects. On a success result whose response status_code is 0, it copies the
 * review with the count moved by one and the flags set from liked, stores the copy at position
 * and, when review sync is enabled, posts a PoiReviewsInteractionEvent on EventBus2. On an error
 * result it writes back the count and flags captured before the request. The three branches run
 * the same steps and differ only in the view model type and the call that replaces the item.
 */
package Y

import X.BaseResponseResult
import X.EventBus2
import X.MotaError
import X.MotaSuccess
import X.PoiReviewSyncUtils
import X.PoiReviewsInteractionEvent
import X.ResultWrapper7
import X.StringBuilderUtils
import X.ValueCollector

import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel

import kotlin.math.max

/**
 * review is the model to copy. likeCount, wasLiked and wasDisliked are the count and flags that
 * the error path restores. liked is the requested state, and viewModel plus position locate the
 * item to replace. kind picks the branch in emit: 0 for PoiDetailReviewsViewModel, 1 for
 * PoiReviewsFoldedReviewsSheetViewModel and 2 for PoiReviewsListViewModel. Any other kind makes
 * emit do nothing.
 */
open class ReviewLikeCollector(
    @JvmField var review: Any?,
    @JvmField var likeCount: Long,
    @JvmField var wasLiked: Boolean,
    @JvmField var wasDisliked: Boolean,
    @JvmField var liked: Boolean,
    @JvmField var poiId: String?,
    @JvmField var viewModel: Any?,
    @JvmField var position: Int,
    @JvmField val kind: Int
) : ValueCollector<Any?> {

    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast to ResultWrapper7 without a check, so a value of another type
                // throws ClassCastException. A wrapper that is neither MotaSuccess nor MotaError
                // is ignored.
                val motaSuccess = value as ResultWrapper7<BaseResponseResult, Exception>
                if (motaSuccess is MotaSuccess) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaSuccess: ").append(motaSuccess))
                    val baseRespResult = motaSuccess.data as BaseResponseResult
                    // Only a status_code of exactly 0 counts. A null response or any other code
                    // changes nothing: no item is replaced, no event is posted and the earlier
                    // state is not restored.
                    if (baseRespResult.response?.status_code == 0) {
                        val review = this.review as PoiReviewsApi.PoiReviewModel
                        // The new count comes from likeCount, not from the review's current
                        // statistics. With likeCount 5, a like gives 6 and an unlike gives 4. Both
                        // branches clear disliked, so a like replaces a dislike.
                        val updatedReview = if (liked) {
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = likeCount + 1),
                                userStatus = review.userStatus?.copy(liked = true, disliked = false)
                            )
                        } else {
                            // max keeps the count at zero or above: likeCount 0 unliked gives
                            // max(0, -1) = 0. If statistics or userStatus is null, the copy keeps
                            // it null, so no count or flag is written.
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = max(0L, likeCount - 1)),
                                userStatus = review.userStatus?.copy(liked = false, disliked = false)
                            )
                        }
                        // The replacement goes by index, so it lands on whichever review sits at
                        // position when the result arrives.
                        updatedReview?.also {
                            (viewModel as PoiDetailReviewsViewModel).updateReview(position, it)
                        }
                        
                        // 1 = liked, 2 = disliked, 0 = neither
                        val updatedLikeCount = updatedReview?.statistics?.likeCount ?: 0L
                        // liked is tested before disliked. After a success, disliked is always
                        // false, so the type is 1 when liked is true and 0 otherwise, including
                        // when userStatus is null. The posted count falls back to 0 when
                        // statistics is null.
                        val updatedInteractionType = when {
                            updatedReview?.userStatus?.liked == true -> 1
                            updatedReview?.userStatus?.disliked == true -> 2
                            else -> 0
                        }
                        
                        // The event is posted after the view model update and only when
                        // isReviewSyncEnabled returns true. With sync off, only this view model
                        // receives the change.
                        if (PoiReviewSyncUtils.isReviewSyncEnabled()) {
                            EventBus2.post(
                                PoiReviewsInteractionEvent(
                                    updatedInteractionType,
                                    poiId,
                                    updatedLikeCount.toLong(),
                                    updatedReview.reviewId
                                )
                            )
                        }
                    }
                } else if (motaSuccess is MotaError) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaError: ").append(motaSuccess))
                    // On error the captured state replaces the item. With likeCount 5, wasLiked
                    // true and wasDisliked false, the review is written back with count 5, liked
                    // true and disliked false, whatever values the review holds now. No event is
                    // posted for an error.
                    val review = this.review as PoiReviewsApi.PoiReviewModel
                    val updatedReview = review.copy(
                        statistics = review.statistics?.copy(likeCount = likeCount),
                        userStatus = review.userStatus?.copy(liked = wasLiked, disliked = wasDisliked)
                    )
                    if (updatedReview != null) {
                        (viewModel as PoiDetailReviewsViewModel).updateReview(position, updatedReview)
                    }
                }
            }
            // Same flow as kind 0, but the item is stored through reviewList of the folded-reviews
            // sheet view model.
            1 -> {
                val motaSuccess = value as ResultWrapper7<BaseResponseResult, Exception>
                if (motaSuccess is MotaSuccess) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaSuccess: ").append(motaSuccess))
                    val baseRespResult = motaSuccess.data as BaseResponseResult
                    if (baseRespResult.response?.status_code == 0) {
                        val review = this.review as PoiReviewsApi.PoiReviewModel
                        val updatedReview = if (liked) {
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = likeCount + 1),
                                userStatus = review.userStatus?.copy(liked = true, disliked = false)
                            )
                        } else {
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = max(0L, likeCount - 1)),
                                userStatus = review.userStatus?.copy(liked = false, disliked = false)
                            )
                        }
                        // If reviewList is null, the safe call skips the write, yet the event
                        // below is still posted.
                        updatedReview?.also {
                            (viewModel as PoiReviewsFoldedReviewsSheetViewModel).reviewList?.setItemAt(position, it)
                        }
                        
                        // 1 = liked, 2 = disliked, 0 = neither
                        val updatedLikeCount = updatedReview?.statistics?.likeCount ?: 0L
                        val updatedInteractionType = when {
                            updatedReview?.userStatus?.liked == true -> 1
                            updatedReview?.userStatus?.disliked == true -> 2
                            else -> 0
                        }
                        
                        // The event carries the interaction type, poiId, the new count and the
                        // review's reviewId, all taken from the updated copy.
                        if (PoiReviewSyncUtils.isReviewSyncEnabled()) {
                            EventBus2.post(
                                PoiReviewsInteractionEvent(
                                    updatedInteractionType,
                                    poiId,
                                    updatedLikeCount.toLong(),
                                    updatedReview.reviewId
                                )
                            )
                        }
                    }
                } else if (motaSuccess is MotaError) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaError: ").append(motaSuccess))
                    val review = this.review as PoiReviewsApi.PoiReviewModel
                    val updatedReview = review.copy(
                        statistics = review.statistics?.copy(likeCount = likeCount),
                        userStatus = review.userStatus?.copy(liked = wasLiked, disliked = wasDisliked)
                    )
                    // The restore is skipped as well when reviewList is null.
                    if (updatedReview != null) {
                        (viewModel as PoiReviewsFoldedReviewsSheetViewModel).reviewList?.setItemAt(position, updatedReview)
                    }
                }
            }
            // Same flow again for PoiReviewsListViewModel, which replaces the item through
            // listSetItemAt.
            2 -> {
                val motaSuccess = value as ResultWrapper7<BaseResponseResult, Exception>
                if (motaSuccess is MotaSuccess) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaSuccess: ").append(motaSuccess))
                    val baseRespResult = motaSuccess.data as BaseResponseResult
                    if (baseRespResult.response?.status_code == 0) {
                        val review = this.review as PoiReviewsApi.PoiReviewModel
                        val updatedReview = if (liked) {
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = likeCount + 1),
                                userStatus = review.userStatus?.copy(liked = true, disliked = false)
                            )
                        } else {
                            review.copy(
                                statistics = review.statistics?.copy(likeCount = max(0L, likeCount - 1)),
                                userStatus = review.userStatus?.copy(liked = false, disliked = false)
                            )
                        }
                        // listSetItemAt receives the updated copy at the same position that was
                        // captured when this collector was built.
                        updatedReview?.also {
                            (viewModel as PoiReviewsListViewModel).listSetItemAt(position, it)
                        }
                        
                        // 1 = liked, 2 = disliked, 0 = neither
                        val updatedLikeCount = updatedReview?.statistics?.likeCount ?: 0L
                        val updatedInteractionType = when {
                            updatedReview?.userStatus?.liked == true -> 1
                            updatedReview?.userStatus?.disliked == true -> 2
                            else -> 0
                        }
                        
                        if (PoiReviewSyncUtils.isReviewSyncEnabled()) {
                            EventBus2.post(
                                PoiReviewsInteractionEvent(
                                    updatedInteractionType,
                                    poiId,
                                    updatedLikeCount.toLong(),
                                    updatedReview.reviewId
                                )
                            )
                        }
                    }
                } else if (motaSuccess is MotaError) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("like - motaError: ").append(motaSuccess))
                    val review = this.review as PoiReviewsApi.PoiReviewModel
                    val updatedReview = review.copy(
                        statistics = review.statistics?.copy(likeCount = likeCount),
                        userStatus = review.userStatus?.copy(liked = wasLiked, disliked = wasDisliked)
                    )
                    // This restore runs for every MotaError, whatever the error holds, and uses
                    // the same position as the success path.
                    if (updatedReview != null) {
                        (viewModel as PoiReviewsListViewModel).listSetItemAt(position, updatedReview)
                    }
                }
            }
        }
    }
}
