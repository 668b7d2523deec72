/*
 * Deduplicates feed page requests per section list through sessionCache. A finished entry is
 * reused only for pulling, preload and init scenes within the configured validity window, a
 * pending entry is awaited by any scene, and otherwise a new entry is stored before fetching. A
 * failed fetch completes its entry with the error and removes it, so the next call fetches again.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.ss.android.ugc.aweme.ab.ToplivePagePreloadConfig

internal suspend fun TopLiveFeedLoader.requestPage(scrollSections: List<String>, fetchScene: FetchScene): BaseListResponse<SectionItem, FeedExtra> {
    // Check if there's an ongoing or recent request with same params
    val existingRequest = sessionCache[scrollSections]
    if (existingRequest != null) {
        val cacheAge = System.currentTimeMillis() - existingRequest.timestamp
        val isCacheValid = when (fetchScene) {
            FetchScene.PULLING, FetchScene.TOUCH_PRELOAD, FetchScene.CLICK_PRELOAD, FetchScene.INIT -> {
                val config: ToplivePagePreloadConfig = SettingsManager2.getPrimaryProvider().getConfig(
                    ToplivePagePreloadConfig::class.java,
                    PreloadConfigHolder4.defaultConfig,
                    "live_new_toplive_preload_config",
                    true
                ) ?: PreloadConfigHolder4.defaultConfig
                // validDuration is compared as seconds; e.g. 30 gives 30000 ms, so a 12000 ms old
                // entry is reusable while a 31000 ms one is not.
                config.enable && cacheAge < config.validDuration * 1000
            }

            FetchScene.USER_REFRESH,
            FetchScene.ERROR_RETRY,
            FetchScene.AUTO_REFRESH,
            FetchScene.DEFAULT -> false
        }

        if (existingRequest.deferred.isCompleted && isCacheValid) {
            val enterDurationReporter = ApiStatusReporter.enterDurationReporter
            // Only the first caller starts the duration clock; an already positive start time is
            // kept.
            if (enterDurationReporter.startTime <= 0L) {
                enterDurationReporter.startTime = System.currentTimeMillis()
            }

            val fastRespond = existingRequest.deferred.await()

            // Cached items served to the initial load are marked as seen.
            if (fetchScene == FetchScene.INIT) {
                fastRespond.data?.forEach { it.item.seen = true }
            }

            ApiStatusReporter.reportApiStatus(-1)
            return fastRespond
        } else {
            // A pending request is shared even for scenes that never accept a cached result, so
            // refreshes join it instead of starting a duplicate.
            if (existingRequest.deferred.isActive) { // actively requesting
                val enterDurationReporter = ApiStatusReporter.enterDurationReporter
                if (enterDurationReporter.startTime <= 0L) {
                    enterDurationReporter.startTime = System.currentTimeMillis()
                }

                val fastRespond = existingRequest.deferred.await()
                return fastRespond
            } else if (!isCacheValid) {
                sessionCache.remove(scrollSections)
            }
        }
    }

    // Create new request and store in cache
    val completableDeferred = (ValueErrorCollector<BaseListResponse<SectionItem, FeedExtra>>())
    // Registering before the fetch lets concurrent callers with the same sections await this
    // request.
    sessionCache[scrollSections] = RequestEntry(
        deferred = completableDeferred,
        timestamp = System.currentTimeMillis(),
        scene = fetchScene,
    )
    try {
        val response: BaseListResponse<SectionItem, FeedExtra> = fetchFeed(scene = fetchScene.value, scrollSections)
        completableDeferred.acceptValue(response)
        return response
    } catch (e: Exception) {
        completableDeferred.acceptError(e)
        sessionCache.remove(scrollSections)
        throw e
    }
}
