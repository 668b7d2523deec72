/*
 * Computes the next feed cell state for the view model's current item by copying the incoming
 * state. The photo index is kept from the incoming state only when the ad filter allows it and the
 * item is neither ad traffic nor in an ad special mode. Otherwise it comes from the search
 * service, falling back to 0. Every other display field is reset to a fixed value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2

class FeedItemStateUpdater(val viewModel: PhotoViewModelV2) : (FeedCellHolder) -> FeedCellHolder {
    override fun invoke(state: FeedCellHolder): FeedCellHolder {
        val aweme = viewModel.aweme
        var currentPhotoIndex = run {
            if (aweme == null) return@run 0

            val ad = AdFilter.instance
            var result: Int
            if (ad.shouldKeepPhotoIndex() && !isAdTraffic(aweme) && !viewModel.isAnyAdSpecialMode()) {
                result = state.currentPhotoIndex
            } else {
                val service = pluggableSpi(ISearchService::class.java)
                val eventType = viewModel.videoItemParams?.mEventType
                // Comparing with true makes a missing service count the same as having no stored
                // search index.
                if (service?.hasSearchPhotoIndex(aweme, eventType) != true) {
                    result = 0
                } else {
                    val service = pluggableSpi(ISearchService::class.java) ?: return@run 0

                    result = service.getSearchPhotoIndex(aweme) ?: 0
                }
            }
            result
        }
        return state.copy(currentPhotoIndex = currentPhotoIndex, tryScrollProgress = 0, showBadge = true, showVideoBadge = false, maskVisible = false, cache = false, drawIndicatorBar = true, scrollOffset = 0, hasMusic = false, showMusicBar = false, needExit = false)
    }
}
