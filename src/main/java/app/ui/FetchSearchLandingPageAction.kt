/*
 * Loads the search landing page into a message view model. It uses a cached page when that page
 * belongs to the current entry, and otherwise requests the page. It then publishes a Loading state
 * followed by a final Success state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

class FetchSearchLandingPageAction(
    private val cacheKey: String,
    private val messageViewModel: MessageViewModel,
    private val requestParams: SearchLandingPageRequest,
) {
    suspend fun fetchSearchLandingPage() {
        val pageCache =
            SearchLandingPageCache.loadSearchLandingPage(cacheKey)
        // 如果有缓存，直接展示，不需要请求
        val response = if (pageCache != null && pageCache.searchId == messageViewModel.enterParams?.dataRepeatKey) {
            pageCache
        } else {
            messageViewModel.setState { copy(landingPageState = Loading) }
            // The added scene entry overrides any same key in requestMap, because the right-hand
            // map wins in Kotlin's map plus.
            val response = SearchLandingPageRepository.requestSearchLandingPage(requestParams.requestMap + mapOf("inspire_card_landing_scene" to "tako"))
                ?: run {
                    messageViewModel.setState { copy(landingPageState = Success(LandingPageTypes.NoData)) }
                    return
                }
            response
        }
        // This is true when data is null or empty, so both cases show NoData.
        if (response.data?.isEmpty() != false) {
            messageViewModel.setState { copy(landingPageState = Success(LandingPageTypes.NoData)) }
        } else {
            messageViewModel.setState { copy(landingPageState = Success(response)) }
        }
    }
}
