/*
 * Loads the top tab trend data synchronously. It uses the three-column preload cache when
 * MiniDramaPreloadCache returns one and MiniDramaCacheChecker finds it fresh, and otherwise makes
 * a blocking request for the trend scene. Along the way it fills the top tab performance event
 * with cache status, time to expiry, preload task status and cache source. Success is marked only
 * for a response with non-empty scenes and non-empty skylight blocks; any other response is still
 * returned, but the event finishes as a load failure. An exception finishes the event with an
 * error code and message, and the method then returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaThreeColumnCacheWrapper
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import java.util.Objects

/**
 * 顶 Tab 数据加载器 — 从三列缓存 / 网络拉取顶 Tab trend 数据。
 */
object MiniDramaTopTabLoader {

    @JvmStatic
    fun loadTopTab(): SeriesCenterListResponse? {
        val pageType = MiniDramaPageType.TOP_TAB
        // Timing starts before any cache or network work, so the event covers both paths.
        MiniDramaPagePerformanceMonitor.getEvent(pageType).markLoadDataStart(null)
        try {
            val considerCacheValid: MiniDramaThreeColumnCacheWrapper? = MiniDramaPreloadCache.getValidThreeColumnCache()
            // A cache can be valid but stale; it still reports has_cache below, yet the network
            // path is taken.
            val isCacheFresh = considerCacheValid != null
                    && MiniDramaCacheChecker.isCacheFresh(
                considerCacheValid.timeStamp,
                SplashDelayGate.getCacheMaxAge(),
                considerCacheValid
            )
            val hasData = considerCacheValid != null && considerCacheValid.resp != null
            val emptyEvent = MiniDramaPagePerformanceMonitor.emptyEvent
            val statusEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
            // Each monitor write is skipped when getEvent returns the shared emptyEvent.
            if (statusEvent != emptyEvent) {
                statusEvent.cacheStatus = if (hasData) "has_cache" else "no_cache"
            }

            if (hasData) {
                val cacheTs = considerCacheValid?.timeStamp ?: 0L
                // This reports the remaining lifetime, which turns negative once the cache has
                // expired; e.g. timestamp 1_000, max age 5_000 and now 7_000 give expiredTime
                // -1_000. Here now is the INetwork server time whenever that service exists,
                // whatever LocalClockSwitch says.
                val expireAt = cacheTs + SplashDelayGate.getCacheMaxAge()
                val network = pluggableSpi(INetwork::class.java)
                val now = if (network != null) network.getServerTime() else System.currentTimeMillis()
                val expireEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
                if (expireEvent != emptyEvent) {
                    expireEvent.expiredTime = expireAt - now
                }
            }
            val taskStatus = MiniDramaPreloadCache.preloadTaskStatus
            val taskEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
            if (taskEvent != emptyEvent) {
                taskEvent.preloadTaskStatus = taskStatus
            }

            var response: SeriesCenterListResponse
            val cachedResp = considerCacheValid?.resp

            if (considerCacheValid != null && cachedResp != null && isCacheFresh) {
                val scenes = cachedResp.scenes
                val scenesNames = scenes?.map { it.name }
                // Scene names are only stringified; the result is not used.
                Objects.toString(scenesNames)

                // A fresh cache is consumed once: with caching enabled, the memory field is
                // cleared and the disk entry is overwritten, so the same preload is not served
                // from memory again.
                if (SplashDelayGate.isCacheEnabled()) {
                    MiniDramaPreloadCache.threeColumnCache = null
                    val evictKey = MiniDramaPreloadCache.threeColumnCacheKey()
                    MiniDramaPreloadCache.kevaCache.putString(evictKey, "")
                }
                val cacheDataEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
                if (cacheDataEvent != emptyEvent) {
                    cacheDataEvent.isCacheData = 1
                }
                val cacheSourceEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
                if (cacheSourceEvent != emptyEvent) {
                    cacheSourceEvent.cacheSource = "preload_cache"
                }
                response = cachedResp
            } else {
                val scene = SeriesCenterSceneEnum.TREND
                val idStr = scene.value.toString()
                // blockingGet blocks the calling thread until the request completes, and a request
                // error surfaces as an exception handled by the catch below.
                response = SeriesCenterRequest.request(scene, "", idStr, null, true, 24).blockingGet() as SeriesCenterListResponse
            }

            val scenes = response.scenes
            // Success needs non-empty scenes and a non-empty block list; any other response is
            // returned anyway, logged as LOAD_DATA_FAIL with the response attached.
            if (scenes != null && scenes.isNotEmpty()) {
                val blocks = response.skylightBlocks
                if (blocks != null && blocks.blocks != null) {
                    if (blocks.blocks!!.isNotEmpty()) {
                        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markLoadDataSuccess(
                            MiniDramaPagePerformanceMonitor.getEvent(pageType)
                        )
                        return response
                    }
                }
            }
            val failEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
            failEvent.markLoadDataEnd()
            failEvent.finish(FeedErrorEvent.LOAD_DATA_FAIL) { trace ->
                trace.setResponse(response)
            }
            return response
        } catch (e: Exception) {
            val errorCode: String
            val errorMsg: String?
            if (e is ApiServerException) {
                errorCode = (e as ApiException).errorCode.toString()
                errorMsg = e.errorMsg
            } else {
                errorCode = "-10"
                errorMsg = e.message
            }
            val failEvent = MiniDramaPagePerformanceMonitor.getEvent(pageType)
            failEvent.markLoadDataEnd()
            failEvent.finish(FeedErrorEvent.LOAD_DATA_FAIL) { trace ->
                trace.setErrorCode(errorCode)
                trace.setErrorMsg(errorMsg)
            }
            return null
        }
    }
}
