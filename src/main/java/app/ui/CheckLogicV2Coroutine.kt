/*
 * Only the caller that flips the shared loading flag from false to true waits for the images.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 检查是否所有图片都已经预加载完成
suspend fun checkLogicV2(autoplay: SearchListAutoplayHelper.SearchListAutoplay, videos: List<SearchViewHolder.VideoPlayable>, apState: PlayExtraState) {
    val maxWaitTime = preloadMaxWaitTimeMs
    val startTime = System.currentTimeMillis()
    val finishedLoading =
        if (UrlModelCacheHolder.loading.compareAndSet(false, true)) {
            withContext(Dispatchers.IO) {
                checkIfAllImagesAlreadyLoaded(maxWaitTime, startTime)
            }
        } else {
            // Another wait already holds the flag, so this call skips it and never triggers
            // autoplay.
            false
        }

    if (finishedLoading) {
        autoplay.autoplayHelper.onItemsReady(videos, apState)
    }
}
