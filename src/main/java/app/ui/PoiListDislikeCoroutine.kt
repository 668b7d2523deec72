/*
 * Sends a dislike interaction request for a PoiReviewsListViewModel and passes the results to a
 * PoiReviewStatusCollector inside a trace section.
 */
package app.ui

import Y.PoiReviewStatusCollector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel

/**
 * 职责：PoiReviewsListViewModel 的踩协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun dislikePoiReviewsList(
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
    TraceSection.begin("PoiReviewsListViewModel@e0d9.dislike\$1")
    // Like and dislike use the same request call; here the collector gets the trailing constant 1,
    // while the list like uses ReviewLikeCollector.
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(PoiReviewStatusCollector(viewModel, newState, review, isDeleted, status, position, oldStatus, 1))
    TraceSection.end("PoiReviewsListViewModel@e0d9.dislike\$1")
}
