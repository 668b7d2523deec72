/*
 * Requests banners from the profile banner API, merges the response with the banner data cached in
 * bannerSettings, and stores the merged result back into that cache. A trace section opened at the
 * start is closed on each exit path. Latency is reported on the frequency-control, success and
 * exception paths.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.api.SearchCSIProfilerBannerAPI

suspend fun SearchCSIBannerManager.requestBanners(requestParams: BannerRequestParams): CSIBannerData? {
    fun beginSection(message: String) {
        TraceLogger.begin(message)
    }

    fun endSection(message: String) {
        TraceLogger.end(message)
    }

    // trace labels:
    // SearchCSIProfileBannerRepo@2d36.request$2
    beginSection("SearchCSIProfileBannerRepo@2d36.request$2")
    val startedAt = System.currentTimeMillis()
    return try {
        val api = SearchCSIProfilerBannerAPI.apiLazy.value
        // When the API or the response is missing, null is returned without reporting latency or
        // changing the cache.
        if (api == null) {
            endSection("SearchCSIProfileBannerRepo@2d36.request$2")
            return null
        }
        val response = api.bannerList(requestParams.params) ?: run {
            endSection("SearchCSIProfileBannerRepo@2d36.request$2")
            return null
        }
        val latency = System.currentTimeMillis() - startedAt
        // A frequency-controlled response marks the storage active, clears the cached data and the
        // observed state, zeroes its counters, and returns null.
        if (response.freqControled == true) {
            val storage = this.bannerStorage
            storage.active = true
            SearchCSIBannerManager.bannerSettings.cachedData = null
            this.bannerState.setValue(null)
            storage.count = 0
            storage.lastFetch = 0
            storage.skipped = 0
            this.bannerReporter.report(latency, null)
            endSection("SearchCSIProfileBannerRepo@2d36.request$2")
            return null
        }
        // Each banner is wrapped in a BannerItem. An empty result becomes null, so the banners
        // from the cache are used instead.
        val converted = response.banners?.let { banners ->
            val items = ArrayList<BannerItem>(banners.size)
            val iterator = banners.iterator()
            while (iterator.hasNext()) {
                val banner = iterator.next()
                items.add(BannerItem(banner))
            }
            if (items.isEmpty()) null else items
        }
        val cached = SearchCSIBannerManager.bannerSettings.cachedData
        val storage2 = converted ?: cached?.banners ?: emptyList()
        // For example, a response value of 90 becomes 90000. Without a response value, the cached
        // millisecond value is kept unchanged, or 0 when nothing is cached.
        val responseExpiry = response.cacheExpiryTimestamp
        // The response gives seconds; the cache keeps milliseconds.
        val cacheExpiry = if (responseExpiry != null) responseExpiry * 1000L else (cached?.cacheExpiryTimestamp ?: 0L)
        // Each limit takes the response value first, then the cached value, then 0.
        val pullRefresh = response.mustNextMaxPullRefresh ?: cached?.mustNextMaxPullRefresh ?: 0
        val switchTab = response.mustNextMaxSwitchTab ?: cached?.mustNextMaxSwitchTab ?: 0
        val reqEveryN = response.mustReqEveryN ?: cached?.freqControlInterval ?: 0
        val bannerData = CSIBannerData(
            cacheExpiryTimestamp = cacheExpiry,
            mustNextMaxPullRefresh = pullRefresh,
            mustNextMaxSwitchTab = switchTab,
            freqControlInterval = reqEveryN,
            banners = storage2,
        )
        // Only a freshly received banner is reported; when cached banners are used, null is
        // reported.
        val firstItem = converted?.firstOrNull()
        this.bannerReporter.report(latency, firstItem?.banner)
        SearchCSIBannerManager.bannerSettings.cachedData = bannerData
        endSection("SearchCSIProfileBannerRepo@2d36.request$2")
        bannerData
    } catch (_: Throwable) {
        this.bannerReporter.report(System.currentTimeMillis() - startedAt, null)
        endSection("SearchCSIProfileBannerRepo@2d36.request$2")
        null
    }
}
