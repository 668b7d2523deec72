package app.ui

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi

/**
 * Runs the POI search request and passes its result through the result cache.
 */
class PoiSearchCacheJob(
    private val handler: PoiSearchHandler,
    private val fetcher: suspend () -> PoiSearchApi.PoiSearchResultWrapper
) {
    suspend fun handle(): PoiSearchApi.PoiSearchResultWrapper {
        val response = fetcher()
        // Returns whatever saveSearchResult gives back, and fetcher failures reach the caller
        // uncaught.
        return PoiResultCache.saveSearchResult(response)
    }
}
