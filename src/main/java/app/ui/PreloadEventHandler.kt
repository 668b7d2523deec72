/*
 * Reacts to preload progress reports by recording video durations. Under the pin-cache flag, it
 * also re-issues a preload once a tracked video reports completion.
 */
package app.ui

class PreloadEventHandler : PreloadListener3 {
    override fun onPreloadProgress(size: Long?, videoId: String?, currentTime: Long?, vid: String?) {
        if (ExperimentFlags7.enableLocalCache() && !videoId.isNullOrEmpty() && currentTime != null && currentTime > 0) {
            // Only the first positive time for each id is kept; later reports leave it unchanged.
            if (!FeedCacheManager2.videoDurations.containsKey(videoId)) {
                FeedCacheManager2.videoDurations[videoId] = currentTime
            }
        }
        if (ExperimentFlags7.enablePinCache() && !videoId.isNullOrEmpty() && currentTime == size) {
            // When currentTime equals size, a still-flagged entry is cleared before preloading, so
            // a repeated report for the same id does not trigger a second preload.
            if (FeedCacheManager2.preloadingAwemes[videoId] != null && FeedCacheManager2.preloadingAwemes[videoId]?.preloading == true) {
                FeedCacheManager2.preloadingAwemes[videoId]?.preloading = false
                FeedCacheManager2.preloadingAwemes[videoId]?.let {
                    PreloadManager3.preload(
                        it.aweme,
                        VideoCacheUtils.parseKey(videoId),
                        true,
                        NoOpCopyListener()
                    )
                }
            }
        }
    }

    override fun onPreloadCancel(p0: String?) {

    }
}
