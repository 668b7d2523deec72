/*
 * Removes the review with the given id from the list view model and re-checks eligibility on the
 * landing model if one is attached. It then triggers a refresh when the holder's review list ends
 * up empty.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel

// Removes the deleted review from the list, notifies the landing model and refreshes once the list is empty.
suspend fun deleteReviewLocally(model: PoiReviewsListViewModel, poiTag: String?, reviewId: String) {
    TraceLogger.begin("PoiReviewsListViewModel@e0d9.deleteReviewLocally\$1")
    
    // Any exception in these steps is captured by runCatching and discarded, so the trace end
    // still runs.
    runCatching {
        val listDataList = model.listGetAll()
        if (listDataList != null) {
            for (item in listDataList) {
                if (item is PoiReviewsApi.PoiReviewModel && item.reviewId == reviewId) {
                    model.listRemoveItem(item)
                }
            }
        }
        
        val landingModel = model.landingModel
        if (landingModel != null) {
            // A null tag is passed on as an empty string.
            PoiReviewsLandingViewModel.fetchEligible(landingModel, poiTag ?: "")
        }
        
        val reviews = model.getState().holder.reviews
        if (reviews != null && reviews.size == 0) {
            model.onRefresh()
        }
    }
    
    TraceLogger.end("PoiReviewsListViewModel@e0d9.deleteReviewLocally\$1")
}
