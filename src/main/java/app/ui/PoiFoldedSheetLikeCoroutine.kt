/*
 * Sends a review interaction request for a PoiReviewsFoldedReviewsSheetViewModel and passes the
 * results to a ReviewLikeCollector between matching trace markers.
 */
package app.ui

import Y.ReviewLikeCollector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel

/**
 * 职责：PoiReviewsFoldedReviewsSheetViewModel 的点赞协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun likePoiReviewsFoldedSheet(
    oldState: Int,
    newState: Int,
    reviewId: String,
    viewModel: PoiReviewsFoldedReviewsSheetViewModel,
    review: PoiReviewsApi.PoiReviewModel,
    position: Long,
    isDeleted: Boolean,
    status: Boolean,
    oldStatus: Boolean,
    aid: String
) {
    // This label must match the one passed to end so that both markers name the same section.
    TraceSection.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.like\$1")
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(ReviewLikeCollector(review, position, isDeleted, status, oldStatus, aid, viewModel, newState, 1))
    // This line runs only after collect returns, so the section covers both the request and the
    // collection.
    TraceSection.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.like\$1")
}
