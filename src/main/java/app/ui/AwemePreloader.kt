package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService

/**
 * Preloads aweme videos.
 */
class AwemePreloader {
    /**
     * The lazy instance is created on first access under the default synchronized lazy mode.
     */
    companion object {
        /**
         * Singleton instance of the preloader.
         */
        val instance by lazy { AwemePreloader() }
    }

    /**
     * Concurrent set to track preloaded aweme IDs and avoid duplicates.
     */
    val preloadedAidsLazy: Lazy<ConcurrentHashSet<String>> = lazy { ConcurrentHashSet<String>() }

    /**
     * Both observers get this preloader and are only created when first read.
     */
    val preloadObserverLazy = lazy { AwemePreloadObserver(this) }

    val cacheObserverLazy = lazy { AwemeCacheObserver(this) }

    /**
     * Gets the set of preloaded aweme IDs.
     *
     * @return Set of preloaded aweme IDs
     */
    fun getPreloadedAids(): ConcurrentHashSet<String> {
        return preloadedAidsLazy.value
    }

    /**
     * Preloads an aweme video if not already cached.
     *
     * @param aweme The aweme to preload
     * @param isCached Whether resource is already cached; checked against the video cache if null
     */
    fun preloadAweme(aweme: Aweme, isCached: Boolean?) {
        // Without network the method returns before any cache check or preload.
        if (!NetworkChecker.isNetworkAvailable()) {
            return
        }

        // Get resource management service
        val resourceManager = pluggableSpiForReal(IDMResourceManagementService::class.java) ?: return

        // Determine if resource is cached
        val isResourceCached = isCached ?: run {
            // When isCached is null, the video cache decides. If no feed API exists, a null url
            // model is passed to isCache.
            val videoUrlModel = CommonFeedBridgeHolder
                .getCommonFeedApi()
                ?.getVideoUrlModel(aweme)
            LazyInstanceHolder.getInstance()
                .isCache(videoUrlModel)
        }

        // If not cached, preload and track
        if (!isResourceCached) {
            // The preloaded-aid set is not read here, so repeated calls for an uncached aweme
            // preload it again. The aid is added only after onPreload.
            resourceManager.onPreload(
                PredictScene.PREDICT_AWEME_VIDEO_PRELOAD,
                "online",
                aweme.aid
            )

            // Add to preloaded set
            getPreloadedAids().add(aweme.aid)

            // A result is reported only when a preload was requested.
            resourceManager.reportResult(null, true)
        }
    }
}
