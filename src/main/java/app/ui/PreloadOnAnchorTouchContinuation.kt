/*
 * Waits, preloads, then removes the pending entry for preloadKey.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

/**
 * 锚点触摸时：有正数延迟则先等待，然后预加载（异常忽略），最后移除待处理的预加载记录。
 */
suspend fun preloadOnAnchorTouchContinuation(
    delay: Long?,
    sourceKey: String,
    aweme: Aweme?,
    linkKey: String,
    preloadKey: String
) {
    // Cancellation during this delay throws, which skips both the preload and the removal below.
    if (delay != null && delay > 0L) delay(delay)
    try {
        PoiPreloadManager.preloadAnchor(aweme, sourceKey, linkKey)
    } catch (ignored: Exception) {
    }
    PoiPreloadManager.pendingLinkParamPreload2.remove(preloadKey)
}
