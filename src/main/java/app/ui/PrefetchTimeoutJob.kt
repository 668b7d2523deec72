/*
 * Waits 20 seconds, then reports the prefetch as timed out if its entry is still pending.
 */
package app.ui

import kotlinx.coroutines.delay

// 超时协程：等待 20s 后若预取仍未结束，则按超时上报
internal suspend fun PrefetchTimeoutJob(prefetchRegistry: PrefetchRegistry, key: String) {
    delay(20000L)
    // Removal ensures this path and finish never both report one entry.
    val eventData = prefetchRegistry.pending.remove(key)
    if (eventData == null) {
        PrefetchOptConfig.warmUp()
    } else {
        eventData.updateType = "timeout"
        eventData.timeoutTime = System.currentTimeMillis()
        EventLogger.log("rd_ec_deals_native_prefetch", eventData.toMap())
        PrefetchOptConfig.warmUp()
    }
}
