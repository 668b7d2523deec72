/*
 * Sends a review interaction request for a PoiDetailReviewsViewModel and hands the results to a
 * ReviewLikeCollector inside a named trace section.
 */
package app.ui

import Y.ReviewLikeCollector
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

/**
 * 职责：PoiDetailReviewsViewModel 的点赞协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun likePoiDetailReview(
    oldState: Int,
    newState: Int,
    reviewId: String,
    viewModel: PoiDetailReviewsViewModel,
    review: PoiReviewsApi.PoiReviewModel,
    position: Long,
    isDeleted: Boolean,
    status: Boolean,
    oldStatus: Boolean,
    aid: String
) {
    TraceSection.begin("PoiDetailReviewsViewModel@8a8c.like\$1")
    // oldState drives the request, while newState, aid and the original review flags go to the
    // collector along with the constant 0.
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(ReviewLikeCollector(review, position, isDeleted, status, oldStatus, aid, viewModel, newState, 0))
    TraceSection.end("PoiDetailReviewsViewModel@8a8c.like\$1")
}
