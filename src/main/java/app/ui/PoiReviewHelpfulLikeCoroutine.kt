/*
 * Sends a review interaction request for a PoiReviewHelpfulVM and passes the results to a
 * LikeStateEmitter, which also receives the onResult callback.
 */
package app.ui

import Y.LikeStateEmitter
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.uiwidget.PoiReviewHelpfulVM

/**
 * 职责：PoiReviewHelpfulVM 的点赞协程，发起评价互动请求并将结果交给收集器处理。
 */
suspend fun likePoiReviewHelpful(
    oldState: Int,
    aid: String,
    reviewId: String,
    viewModel: PoiReviewHelpfulVM,
    review: PoiReviewsApi.PoiReviewModel,
    position: Long,
    isDeleted: Boolean,
    status: Boolean,
    oldStatus: Boolean,
    onResult: (PoiReviewsApi.PoiReviewModel) -> Unit
) {
    TraceSection.begin("PoiReviewHelpfulVM@6e3a.like\$1")
    // Unlike the other like coroutines, this one takes no newState parameter, and aid arrives as
    // the second argument rather than the last.
    PoiReviewRequestFactory.interactPoiReview(oldState, aid, reviewId, review.serverParam)
        .collect(LikeStateEmitter(viewModel, review, position, isDeleted, status, oldStatus, onResult, 0))
    TraceSection.end("PoiReviewHelpfulVM@6e3a.like\$1")
}
