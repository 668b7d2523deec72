/*
 * Deletes a POI review through the reviews API. On status code 0 it removes the review from the
 * view model's list, posts a delete event if sync is on, and then asks for a refreshed list.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

/**
 * 删除POI评论的Action
 */
class DeletePoiReviewAction(
    private val poiId: String,
    private val reviewId: String,
    private val reviewModel: PoiReviewsApi.PoiReviewModel,
    private val viewModel: PoiDetailReviewsViewModel
) {
    suspend fun delete() {
        val response = PoiReviewsApiProvider.createReviewsApi().doPoiReviewInteract(
            poiId,
            reviewId,
            LikeAction.DELETE.value,
            reviewModel.serverParam
        )

        // Only status code 0 counts as success; any other code leaves the list and the event bus
        // untouched.
        if (response.status_code == 0) {
            viewModel.withState { state ->
                // 更新Store中的评论列表
                viewModel.removeReviewFromList(reviewModel)
            }

            // 开启评论同步时发送删除事件
            if (PoiReviewSyncUtils.isReviewSyncEnabled()) {
                // Posted only when review sync is enabled, and it carries just the POI and review
                // ids.
                EventBus2.post(
                    PoiReviewsDeleteReviewEvent(poiId = poiId, reviewId = reviewId)
                )
            }

            // Runs after the local removal, so the list first drops the review and is then
            // refreshed.
            viewModel.withState { state ->
                viewModel.loadReviewList(refresh = true)
            }
        }
    }
}
