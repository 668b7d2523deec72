/*
 * Responds to page selection in the review gallery viewer by recording new and previous positions
 * on the fragment and reporting the change through its view model. Before reporting, it fetches
 * the next page of reviews if the view model says more can be loaded and the selected page is near
 * the end of the loaded list. The fragment's current tab picks the request: tab 2 sends a shop
 * review request, any other tab a product review request. Both paths attach the same registry
 * state for the product id, forward its progress to the view model, and pass the result to a
 * matching view model handler.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerFragment
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi

class GalleryPageChangeListener(
    val fragment: GalleryViewerFragment
) : PageSelectListener3 {

    override fun onPageSelected(i: Int) {
        // Negative indices are ignored entirely, so neither the positions nor the report change.
        if (i < 0) {
            return
        }
        // The old current position has to be saved before it is overwritten on the next line.
        fragment.previousPosition = fragment.currentPosition
        fragment.currentPosition = i

        val vm = fragment.viewModel
        if (vm?.canLoadMore?.value == true) {
            val reviews = fragment.viewModel?.reviewList?.value
            // load the next page once the selected page is within the last four items
            val lastPosition = if (reviews == null) i else (reviews.size - 4)
            // With 20 reviews loaded the threshold is 16, so selecting index 17 or later starts a
            // load. With 3 reviews it is -1, so any index loads. With no list the threshold equals
            // i, so nothing loads.
            if (lastPosition < i) {
                fragment.viewModel?.let { localVm ->
                    val pid = fragment.productId.value ?: ""
                    // Only the value 2 selects the shop request; every other tab value falls
                    // through to the product request.
                    when (fragment.currentTab()) {
                        2 -> {
                            // The progress listener is replaced on every load, but reviewState is
                            // only assigned while it is still null, so an earlier state is kept.
                            ReviewCacheRegistry.getOrCreate(pid).also { state ->
                                state.progressListener = { localVm.onLoadProgress(it) }
                                if (localVm.reviewState == null) {
                                    localVm.reviewState = state
                                }
                            }.loadShopReviewGallery(
                                req = ReviewApi.ListShopReviewRequest(
                                    productId = pid,
                                    shopId = localVm.shopId,
                                    checkSpecTabFlag = false,
                                    pageSize = 10,
                                    pageNum = localVm.pageNum ?: 1,
                                    spuId = localVm.productId,
                                    cursor = localVm.cursor,
                                    ratingFilters = localVm.ratingFilters?.toIntArray(),
                                    showPics = false,
                                    sortType = localVm.sortType?.toIntOrNull(),
                                    star = localVm.star,
                                    addHistory = false
                                ),
                                null,
                                null,
                                null,
                                0,
                                false,
                                starFilter = localVm.starFilter
                            ).subscribe(localVm::handleShopReviewPage)
                        }

                        else -> {
                            // Same state setup as the shop branch. The request asks for 10 reviews
                            // of pageNum, or page 1 when pageNum is null, and the result goes to
                            // handleReviewPage.
                            ReviewCacheRegistry.getOrCreate(pid).also { state ->
                                state.progressListener = { localVm.onLoadProgress(it) }
                                if (localVm.reviewState == null) {
                                    localVm.reviewState = state
                                }
                            }.loadProductReviewGallery(
                                req = ReviewApi.ReviewRequest(
                                    productId = pid,
                                    // for the creator entrance, the entrance id is sent instead of the product id
                                    productGroupId = localVm.entranceType.let {
                                        // Any other entrance type yields null here, so the elvis
                                        // operator falls back to the view model's productId.
                                        if (it == CreatorEntrance.CREATOR_ENTRANCE.type) {
                                            localVm.entranceId.toString()
                                        } else null
                                    } ?: localVm.productId,
                                    pageSize = 10,
                                    pageNum = localVm.pageNum ?: 1,
                                    addHistory = false,
                                    star = localVm.star,
                                    spareStar = null,
                                    hasMediaFilter = false,
                                    imagesFilter = null,
                                    video = false,
                                    reviewType = localVm.reviewType,
                                    promotion = null,
                                    tagId = null
                                ),
                                null,
                                null,
                                null,
                                0,
                                false,
                                null
                            ).subscribe(localVm::handleReviewPage)
                        }
                    }
                }
            }
        }
        // Read after any load has been started, so the report sees the positions set at the top of
        // this method.
        val currentPosition = fragment.currentPosition
        val previousPosition = fragment.previousPosition

        // Locking on the fragment keeps this report from running at the same time as other code
        // synchronized on the same fragment.
        synchronized(fragment) {
            fragment.viewModel?.reportPosition(fragment, currentPosition, previousPosition, fragment.productId.value)
        }
    }

    /**
     * Nothing happens when the pager settles.
     */
    override fun onPageIdle() {
    }
}
