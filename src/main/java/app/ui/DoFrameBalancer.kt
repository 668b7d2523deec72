/*
 * Starts a named FrameScheduler task after a delay on the main thread, and lets it be cancelled.
 * start schedules the name with fixed thresholds, then posts a runnable to the main-looper handler
 * that calls startTask after delay. stop removes a runnable that has not run yet and cancels the
 * task. The started flag turns repeated start or stop calls into no-ops and allows a restart after
 * stop.
 */
package app.ui

import android.os.Handler
import android.os.Looper

class DoFrameBalancer(val name: String, val delay: Long) {
    companion object {
        @JvmField
        val handlerLazy = LazyFactory.safePublicationLazy<Handler> { Handler(Looper.getMainLooper()) }
        const val TAG = "ExploreDoFrameBalancer"
    }
    var started = false
    var runnable: Runnable? = null
    fun start() {
        if (started) {
            return
        }
        started = true
        AsyncLogger.log(3, TAG, "start DoFrameBalancer($name)")
        FrameScheduler.schedule(name, Threshold(16L, 30L))
        runnable = Runnable {
            FrameScheduler.startTask(name)
        }
        HandlerProxy.postDelayed(delay, handlerLazy.value, runnable!!)
    }

    fun stop() {
        if (!started) {
            return
        }
        runnable?.let {
            handlerLazy.value.removeCallbacks(it)
            runnable = null
        }
        FrameScheduler.cancelTask(name)
        started = false
    }
}
