/*
 * Serves the first page load from the cached feed when the manually chosen roaming region passes
 * the cache's region check and a cached response exists. Otherwise it falls back to loadMore. The
 * loading state is set first in both cases.
 */
package app.ui

import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

suspend fun NearbyContainerViewModel.initLoadContinuation(trace: PageLoadTracker3) {
    setState({
        copy(response = PageLoading(LoadMode2.INIT, null))
    })
    val requestRegion: String? = roamingLocationInfo?.manualRegion
    if (NearbyFeedCache.isValidRegion(requestRegion)) {
        val cacheData: NearbyRevampResponse? = NearbyFeedCache.getCachedResponse()
        if (cacheData != null) {
            // message text is only built, not written anywhere
            "init use cache data, cacheTime=${cacheData.cacheSaveTime}, hasBeenConsumed=${cacheData.cacheHasBeenConsumed}"
            // cacheType is 2 when isCacheValid accepts the cache and 1 when it does not. The
            // cached response is shown either way.
            trace.cacheType = if (NearbyFeedCache.isCacheValid()) 2 else 1
            setState {
                copy(
                    response = PageLoadSuccess(cacheData),
                    pageLoadTracker = trace,
                    refreshItemDecoration = OneShot(false),
                )
            }
            return
        }
    }
    loadMore(trace)
}
