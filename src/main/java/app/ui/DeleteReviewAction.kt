/*
 * Deletes a review through the reviews API. Only on status code 0 does it remove the item, post a
 * sync event when enabled, refetch eligibility if the current user wrote the review, and refresh a
 * list left empty. runCatching swallows any thrown error.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel

suspend fun PoiReviewsListViewModel.deleteReviewAction(poiId: String?, reviewId: String?, review : PoiReviewsApi.PoiReviewModel) {
    runCatching {
        PoiReviewsApi.createReviewsApi().doPoiReviewInteract(
            poiId = poiId,
            reviewId = reviewId,
            action = LikeAction.DELETE.value,
            serverParam = review.serverParam
        ).run {
            if (status_code != 0) {
                return@runCatching
            }
        }

        listRemoveItem(review)

        if (PoiReviewSyncUtils.isReviewSyncEnabled()) {
            EventBusWrapper.post(PoiReviewsDeleteReviewEvent(poiId = poiId, reviewId = reviewId))
        }

        if (review.author?.userId == (AccountServiceLocator.userService() as IAccountUserService).curUserId) {
            landingModel?.fetchEligible(poiId.orEmpty())
        }

        // A null items list does not count as empty here.
        if (getState().data.items?.isEmpty() == true) {
            onRefresh()
        }
    }
}
