/*
 * After a configured delay, preloads the start of up to a configured number of video (non-photo)
 * items from the manager's list. A video is skipped when enough of it is already cached. Each
 * item's failure is only logged, and a failure of the whole run is logged and reported.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel

class PreloadVideoTask(private val manager: ImagePreloadManager2) {

    suspend fun run() {
        try {
            val delaySeconds = ExploreVideoPreloadHolder.getConfig().delayTimeSecond
            // Negative delays count as zero; 1.5 s becomes 1500 ms.
            val safeDelaySeconds = delaySeconds.coerceAtLeast(0.0)
            val delayMillis = (safeDelaySeconds * 1000).toLong()
            if (delayMillis > 0) {
                DelayHelper2.delay(delayMillis)
            }

            // The list is copied under the manager's lock so filtering and preloading run without
            // holding it.
            val itemsCopy = synchronized(manager.itemsLock) {
                manager.items.toList()
            }
            val videoItems = itemsCopy.filter { item ->
                val aweme = item.aweme
                aweme != null && !aweme.isPhotoMode()
            }

            // The count limits how many video items are taken; a negative value becomes 0, which
            // empties the list and returns below.
            val preloadCount = ExploreVideoPreloadHolder.getConfig().preloadVideoCount.coerceAtLeast(0)
            val targetAwemes = videoItems.take(preloadCount)
                .map { it.aweme }
                .filterNotNull()

            if (targetAwemes.isEmpty()) {
                return
            }

            val preloadSizeKb = ExploreVideoPreloadHolder.getConfig().preloadVideoSizeKBs.coerceAtLeast(0)
            // For example, 512 KB becomes 524288 bytes. A size of 0 disables preloading in the
            // check below.
            val preloadSizeBytes = preloadSizeKb * 1024
            // Items with the same aid are preloaded once, keeping the first.
            val uniqueTargets = targetAwemes.distinctBy { it.aid }

            for (aweme in uniqueTargets) {
                // This inner try means one failing video does not stop the rest.
                try {
                    if (!VideoPreloadUtils.shouldSkipPreload(aweme)) {
                        val urlModel: SimVideoUrlModel = VideoPreloadUtils.getVideoUrlModel(aweme)
                        // Only preload when less than the target size is cached
                        if (VideoCacheProvider.get().getCachedSize(urlModel) < preloadSizeBytes && preloadSizeBytes > 0) {
                            VideoPreloadUtils.preloadVideo(preloadSizeBytes, aweme)
                        }
                    }
                } catch (e: Exception) {
                    manager.logger.w("preload video, error, aid = ${aweme.aid}", e)
                }
            }
        } catch (e: Exception) {
            manager.logger.e("triggerPreloadVideo error", e)
            Npth.reportBizException("explore", e, "trigger preload video error", BizExceptionExtras.get())
        }
    }
}
