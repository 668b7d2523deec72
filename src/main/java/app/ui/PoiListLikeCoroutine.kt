/*
 * Sends a like interaction request for a PoiReviewsListViewModel and passes the results to a
 * ReviewLikeCollector inside a trace section.
 */
package app.ui

import Y.ReviewLikeCollector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel

/**
 * 职责：PoiReviewsListViewModel 的点赞协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun likePoiReviewsList(
    oldState: Int,
    newState: Int,
    reviewId: String,
    viewModel: PoiReviewsListViewModel,
    review: PoiReviewsApi.PoiReviewModel,
    position: Long,
    isDeleted: Boolean,
    status: Boolean,
    oldStatus: Boolean,
    aid: String
) {
    TraceSection.begin("PoiReviewsListViewModel@e0d9.like\$1")
    // Only oldState and the review identifiers reach the request; newState, position and the
    // deletion and status flags are kept for the collector.
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(ReviewLikeCollector(review, position, isDeleted, status, oldStatus, aid, viewModel, newState, 2))
    TraceSection.end("PoiReviewsListViewModel@e0d9.like\$1")
}
