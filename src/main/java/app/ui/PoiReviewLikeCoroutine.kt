/*
 * Builds the interaction request flow for a POI review from its type, POI id, review id and the
 * gallery's server params. It then collects that flow with an AgS0S0330100_22 collector that
 * carries the view model, gallery data, item id, the three flags and the callback.
 */
package app.ui

import Y.AgS0S0330100_22

import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewHelpfulVM
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryData

/**
 * PoiReviewHelpfulVM.like 中启动的协程：构建评价点赞请求流，并交给收集器处理结果。
 */
suspend fun poiReviewLike(
    poiId: String,
    reviewId: String,
    reviewType: Int,
    galleryData: PoiReviewsGalleryData,
    viewModel: PoiReviewHelpfulVM,
    itemId: Long,
    isPostComment: Boolean,
    statusBefore: Boolean,
    isPraise: Boolean,
    callback: (PoiReviewsGalleryData) -> Unit
) {
    TraceSection.begin("PoiReviewHelpfulVM@bd61.like\$1")
    val flow = PoiReviewRequestFactory.interactPoiReview(
        reviewType, poiId, reviewId, galleryData.serverParam
    )
    // collect suspends until the flow completes, so the trace end below runs only after every
    // emission has been handled.
    flow.collect(
        AgS0S0330100_22(
            viewModel, galleryData, itemId, isPostComment,
            statusBefore, isPraise, callback, 1
        )
    )
    TraceSection.end("PoiReviewHelpfulVM@bd61.like\$1")
}
