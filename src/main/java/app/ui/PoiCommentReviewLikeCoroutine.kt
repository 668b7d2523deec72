/*
 * Sends a review interaction request for a PoiCommentReviewListVM and feeds the results to a
 * PoiReviewStatusCollector, all inside a named trace section.
 */
package app.ui

import Y.PoiReviewStatusCollector
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM

/**
 * 职责：PoiCommentReviewListVM 的点赞协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun likePoiCommentReview(
    oldState: Int,
    newState: Int,
    reviewId: String,
    viewModel: PoiCommentReviewListVM,
    review: PoiReviewsApi.PoiReviewModel,
    position: Long,
    isDeleted: Boolean,
    status: Boolean,
    oldStatus: Boolean,
    aid: String
) {
    TraceSection.begin("PoiCommentReviewListVM@4feb.like\$1")
    // Only oldState, aid, reviewId and the review's serverParam build the request; newState and
    // the review flags go to the collector instead.
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(PoiReviewStatusCollector(viewModel, newState, review, isDeleted, status, position, oldStatus, 2))
    TraceSection.end("PoiCommentReviewListVM@4feb.like\$1")
}
