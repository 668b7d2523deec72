/*
 * Holds process-wide state for a broadcast-request optimisation that two duration settings enable.
 * startOpt registers a callback and defers a caller action, and cancelOpt shuts it off once and
 * clears cached request data.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastRequestControlSparseDuration
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastRequestControlStrictDuration

object LiveBroadcastRequestMonitor : BroadcastRequestHook {
    val optCallback = OptCallback()
    val strictDuration = LiveBroadcastRequestControlStrictDuration.getValue()
    val sparseDuration =
            LiveBroadcastRequestControlSparseDuration.getValue()
    /**
     * Enabled when either duration setting is nonzero.
     */
    val optEnabled = strictDuration != 0 || sparseDuration != 0
    var cancelled: Boolean = false

    fun cancelOpt() {
        // Only the first cancel while enabled clears the cache.
        if (!optEnabled || cancelled) {
            return
        }
        cancelled = true
        Logger26.info("live_broadcast_request_monitor", "cancel")
        RequestOptCache.cachedRequest = null
        RequestOptCache.cachedResponse = null
    }

    fun startOpt(optName: String, timeout: Int, delay: (() -> Unit)?) {
        // After cancellation the action is dropped, never invoked.
        if (cancelled) {
            return
        }
        // A zero timeout runs the action at once, skipping registration and scheduling.
        if (timeout == 0) {
            delay?.invoke()
            return
        }
        Logger26.info("live_broadcast_request_monitor", "startOpt $optName")
        RequestOptCache.optMap
        RequestOptCache.register(optName, optCallback)
        RequestTimeoutScheduler.schedule(null, true, timeout) { delay?.invoke() }
    }
}
