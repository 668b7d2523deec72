/*
 * Loads the drama tab series feed either from a preloaded tab cache or through one lazily created
 * SeriesFeedLoader2, and records outcomes on the TOP_TAB performance event and in analytics.
 * fetchFeed serves the first page: the user's location state decides between a cache check and a
 * direct network request, the result's first item is tagged with mob params, and any exception is
 * reported and turned into null. fetchFeedAroundAid loads a further page, sending the target item
 * and up to 15 items before it as clicked ids, and rethrows failures after reporting them. Both
 * methods send request outcomes through reportFetchEvent.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import kotlin.math.max

object MiniDramaFeedLoader {
    /**
     * Shared by both fetch methods; the loader is built on the first network request, so a cache
     * hit never creates it.
     */
    private val loaderLazy = lazy { SeriesFeedLoader2() }

    fun fetchFeed(): SeriesFeedResp? {
        // Reset right before each network request, so a request's duration excludes the cache
        // checks. If an exception is thrown earlier, the catch measures from method entry.
        var startTime = SystemClock.elapsedRealtime()
        var response: SeriesFeedResp? = null
        val pageType = MiniDramaPageType.TOP_TAB

        try {
            MiniDramaPagePerformanceMonitor.createEvent(pageType).markLoadDataStart(null)

            val sensitivityService = SeriesFeedServiceProvider.getService()
            // Location is looked up only when the service and its top feed exist; otherwise
            // locationFirst becomes false and locationSecond null, which makes this a trend
            // request.
            val location = if (sensitivityService != null && sensitivityService.getTopFeed() != null) {
                app.ui.SeriesTabTracker.currentLocation()
            } else {
                null
            }

            val locationFirst = location?.first ?: false
            val locationSecond = location?.second

            // Examples: location (false, null) or (false, "") gives a trend request; (true, "x")
            // is not a trend request and uses the cache only if the switch flag is on; (false,
            // "abc") is neither, so it goes straight to the network.
            val isTrendRequest = !locationFirst && (locationSecond == null || locationSecond.isEmpty())
            val useLocation = app.ui.SwitchKeyHolder.flag.value as Boolean && locationFirst

            var cacheTimeStamp: Long? = null

            if (isTrendRequest || useLocation) {
                val cacheContent = app.ui.MiniDramaPreloadCache.getValidTabCache(useLocation)
                cacheTimeStamp = cacheContent?.timeStamp

                // 检查缓存是否仍可用
                val isCacheValid = cacheContent?.isExpired(app.ui.SplashDelayGate.cacheDuration()) == false
                val cachedResp = cacheContent?.resp
                val hasResp = cachedResp != null
                val skylightBlocksV2 = cachedResp?.skylightBlocksV2

                val statusEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                // Each monitor write is skipped when createEvent hands back the shared emptyEvent.
                if (statusEvent != MiniDramaPagePerformanceMonitor.emptyEvent) {
                    statusEvent.cacheStatus = if (hasResp) "has_cache" else "no_cache"
                }

                if (hasResp && cacheContent != null) {
                    // 计算距离过期的时间
                    val expiredTime = (cacheTimeStamp ?: 0L) + app.ui.SplashDelayGate.cacheDuration()
                    // Prefers the server clock from INetwork and falls back to the device clock
                    // when the service is absent.
                    val now = pluggableSpi(INetwork::class.java)?.serverTime() ?: System.currentTimeMillis()
                    val expireEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                    if (expireEvent != MiniDramaPagePerformanceMonitor.emptyEvent) {
                        expireEvent.expiredTime = expiredTime - now
                    }
                }

                val preloadEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                if (preloadEvent != MiniDramaPagePerformanceMonitor.emptyEvent) {
                    preloadEvent.preloadTaskStatus = app.ui.MiniDramaPreloadCache.preloadTaskStatus
                }

                // 如果缓存存在且数据有效，直接使用缓存
                if (cachedResp != null && isCacheValid && skylightBlocksV2 != null) {
                    val logKey = cachedResp.feedItemList?.map { aweme ->
                        val seriesInfo = aweme.mPaidContentInfo?.let { PaidSeriesUtils.parseMiniDramaInfo(it) }
                        "[${aweme.aid} - ${seriesInfo?.isLastWatch}]"
                    }
                    logKey.toString()

                    // With this switch on, the served preload is dropped from memory and the
                    // persisted entry under cacheKey() is overwritten.
                    if (app.ui.SplashDelayGate.isClearPreloadEnabled()) {
                        app.ui.MiniDramaPreloadCache.tabCache = null
                        app.ui.MiniDramaPreloadCache.kevaCache.storeString(
                            app.ui.MiniDramaPreloadCache.cacheKey(),
                            ""
                        )
                    }

                    val cacheDataEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                    if (cacheDataEvent != MiniDramaPagePerformanceMonitor.emptyEvent) {
                        // Read back at the pgc_preload check below and by DramaTabDataFetcher to
                        // fill isFromCache.
                        cacheDataEvent.isCacheData = 1
                    }
                    val cacheSourceEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                    if (cacheSourceEvent != MiniDramaPagePerformanceMonitor.emptyEvent) {
                        cacheSourceEvent.cacheSource = "preload_cache"
                    }

                    val feedList = cachedResp.feedItemList
                    // Every cached item is marked with mini_drama_cache_item so downstream events
                    // can tell it was not freshly fetched.
                    feedList?.forEach { aweme ->
                        aweme.appendMobParam("mini_drama_cache_item", "1")
                    }
                    response = cachedResp
                    // Copies the V2 blocks into skylightBlocks, the field DramaTabDataFetcher
                    // reads and rejects when null or empty.
                    cachedResp.skylightBlocks = cachedResp.skylightBlocksV2
                } else {
                    // 缓存不可用，走网络请求
                    startTime = SystemClock.elapsedRealtime()
                    response = loaderLazy.value.loadSeriesFeed(
                        validateCache = 1,
                        useLocation = locationFirst,
                        location = locationSecond,
                        trackKey = "init_fetch",
                        categoryId = null,
                        diversionTypes = null,
                        clickedAids = emptyList(),
                        adInHotList = emptyList(),
                        enableAtList = true
                    )
                    val duration = SystemClock.elapsedRealtime() - startTime
                    val feedItemList = response.feedItemList

                    // Index of the first ad, or -1 if there is none. For example, items [video,
                    // ad, ad] give adIndex 1 and adCount 2.
                    var adIndex = -1
                    feedItemList?.forEachIndexed { index, aweme ->
                        if (aweme.isAd && adIndex == -1) {
                            adIndex = index
                        }
                    }

                    reportFetchEvent(
                        isSuccess = true,
                        requestType = "init_fetch",
                        errorCode = null,
                        videoCount = feedItemList?.size ?: 0,
                        duration = duration,
                        duplicateCount = 0,
                        errorMsg = null,
                        adCount = feedItemList?.filter { it.isAd }?.size ?: 0,
                        firstAdIndex = adIndex
                    )
                }
            } else {
                // 不需要缓存，直接请求
                startTime = SystemClock.elapsedRealtime()
                // Reached when neither the trend nor the location-cache condition holds. The
                // request is identical to the cache-miss request above.
                response = loaderLazy.value.loadSeriesFeed(
                    validateCache = 1,
                    useLocation = locationFirst,
                    location = locationSecond,
                    trackKey = "init_fetch",
                    categoryId = null,
                    diversionTypes = null,
                    clickedAids = emptyList(),
                    adInHotList = emptyList(),
                    enableAtList = true
                )
                val duration = SystemClock.elapsedRealtime() - startTime
                val feedItemList = response.feedItemList

                var adIndex = -1
                feedItemList?.forEachIndexed { index, aweme ->
                    if (aweme.isAd && adIndex == -1) {
                        adIndex = index
                    }
                }

                reportFetchEvent(
                    isSuccess = true,
                    requestType = "init_fetch",
                    errorCode = null,
                    videoCount = feedItemList?.size ?: 0,
                    duration = duration,
                    duplicateCount = 0,
                    errorMsg = null,
                    adCount = feedItemList?.filter { it.isAd }?.size ?: 0,
                    firstAdIndex = adIndex
                )
            }

            // 处理第一个视频和预加载标记
            val firstItem = response!!.feedItemList ?: emptyList()
            // Every path above assigns response, so the assertion holds. Only the first item gets
            // pgc_first_video, and pgc_preload is added to it below when the cache was served.
            firstItem.firstOrNull()?.appendMobParam("pgc_first_video", "1")

            if (MiniDramaPagePerformanceMonitor.createEvent(pageType).isCacheData == 1) {
                val cachedFirstItem = firstItem.firstOrNull()
                cachedFirstItem?.appendMobParam("pgc_preload", "1")
            }

            // An empty item list is marked on the performance event as LOAD_DATA_FAIL with the
            // response text, yet the response is still returned to the caller.
            if (firstItem.isNotEmpty()) {
                MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markLoadDataSuccess(
                    MiniDramaPagePerformanceMonitor.createEvent(pageType)
                )
            } else {
                val failEvent = MiniDramaPagePerformanceMonitor.createEvent(pageType)
                failEvent.markLoadDataEnd()
                failEvent.markLoadDataFinish(FeedErrorEvent.LOAD_DATA_FAIL) {
                    setErrorMsg(response.toString())
                }
            }
            return response

        } catch (e: Exception) {
            val duration = SystemClock.elapsedRealtime() - startTime
            // "-10" marks errors that are not ApiServerException; server errors carry their own
            // code and message instead.
            var errorCode = "-10"
            var errorMsg: String? = e.message

            if (e is ApiServerException) {
                errorCode = e.errorCode.toString()
                errorMsg = e.errorMsg
            }

            reportFetchEvent(
                isSuccess = false,
                requestType = "init_fetch",
                errorCode = errorCode,
                videoCount = 0,
                duration = duration,
                duplicateCount = 0,
                errorMsg = errorMsg,
                adCount = 0,
                firstAdIndex = -1
            )

            val failEvent = MiniDramaPagePerformanceMonitor.createEvent(MiniDramaPageType.TOP_TAB)
            failEvent.markLoadDataEnd()
            failEvent.markLoadDataFinish(FeedErrorEvent.LOAD_DATA_FAIL) {
                this.errorCode = errorCode
                this.errorMessage = errorMsg
            }
            // A null result makes DramaTabDataFetcher's PICKS branch throw its retry exception.
            return null
        }
    }

    /**
     * Fetches a page following aid. Location parameters are sent only when requestType is
     * "init_fetch".
     */
    fun fetchFeedAroundAid(aid: String, requestType: String, feedList: List<Aweme>?): SeriesFeedResp {
        var filteredList: List<Aweme>? = feedList
        var startTime = SystemClock.elapsedRealtime()
        val sensitivityService = SeriesFeedServiceProvider.getService()
        val location = if (sensitivityService != null && sensitivityService.getTopFeed() != null) {
            app.ui.SeriesTabTracker.currentLocation()
        } else {
            null
        }
        val locationFirst = location?.first ?: false
        val locationSecond = location?.second

        try {
            startTime = SystemClock.elapsedRealtime()
            // -1 when the list is null or aid is absent; then the whole list, possibly null, is
            // sent as clicked ids.
            val index = feedList?.indexOfFirst { it.aid == aid } ?: -1

            // 取目标视频及其之前最多 15 个视频
            if (index >= 0) {
                val recentCount = 15
                // Keeps the target and up to 15 items before it. For example, index 20 gives
                // subList(5, 21), 16 items, and index 3 gives subList(0, 4).
                filteredList = feedList?.subList(max(0, index - recentCount), index + 1)
            }

            val loader = loaderLazy.value
            val isInitFetch = requestType == "init_fetch"
            val useLocationParam = if (isInitFetch) locationFirst else false
            val locationParam = if (isInitFetch) locationSecond else null

            val clickedAids = filteredList?.map { it.aid }
            // The aids of the ads within that same window.
            val adInHotList = filteredList?.filter { it.isAd }?.map { it.aid }

            val response = loader.loadSeriesFeed(
                1,
                useLocationParam,
                locationParam,
                requestType,
                null,
                null,
                clickedAids,
                adInHotList,
                true
            )

            val duration = SystemClock.elapsedRealtime() - startTime
            var adIndex = -1
            response.feedItemList?.forEachIndexed { i, aweme ->
                if (aweme.isAd && adIndex == -1) {
                    adIndex = i
                }
            }

            reportFetchEvent(
                isSuccess = true,
                requestType = requestType,
                errorCode = null,
                videoCount = response.feedItemList?.size ?: 0,
                duration = duration,
                duplicateCount = 0,
                errorMsg = null,
                adCount = response.feedItemList?.filter { it.isAd }?.size ?: 0,
                firstAdIndex = adIndex
            )

            return response

        } catch (e: Exception) {
            val duration = SystemClock.elapsedRealtime() - startTime
            val isApiException = e is ApiServerException
            reportFetchEvent(
                isSuccess = false,
                requestType = requestType,
                errorCode = if (isApiException) (e as ApiServerException).errorCode.toString() else "-10",
                videoCount = 0,
                duration = duration,
                duplicateCount = 0,
                errorMsg = if (isApiException) (e as ApiServerException).errorMsg else e.message,
                adCount = 0,
                firstAdIndex = -1
            )
            // Unlike fetchFeed, the failure reaches the caller after being reported.
            throw e
        }
    }

    fun reportFetchEvent(
        isSuccess: Boolean,
        requestType: String,
        errorCode: String?,
        videoCount: Int,
        duration: Long,
        duplicateCount: Int,
        errorMsg: String?,
        adCount: Int,
        firstAdIndex: Int,
    ) {
        // putString takes key then value, while putInt and putLong take value then key.
        trackEventAll(
            "mini_drama_tab_feed_response",
            ParamsBuilder().apply {
                putString("drama_request_type", requestType)
                // Success is sent as 1 and failure as 0.
                putInt(if (isSuccess) 1 else 0, "is_success")
                putLong(duration, "duration")
                putInt(videoCount, "video_count")
                putString("error_code", errorCode)
                putString("error_message", errorMsg)
                putInt(duplicateCount, "duplicate_count")
                putInt(adCount, "ads_count")
                putInt(firstAdIndex, "ad_first_index")
            }.params
        )
    }
}
