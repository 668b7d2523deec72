/*
 * Runs one frame-rate measurement session under the "visual_search" id, with the started flag
 * making repeated start or stop calls no-ops. start() registers the id, starts the observer,
 * stamps the collector with the tag and the current time, and posts timeoutTask after the
 * configured timeout. stop() records the elapsed time, posts the collector's own task after 2 s,
 * stops the observer and cancels the pending timeoutTask.
 */
package app.ui

import android.os.Handler

// FpsMonitorHelper.kt - FPS监控助手

object FpsMonitorHelper {

    var started = false

    val stateLazy = LazyFactory2.createLazy {
        FrameMetricsCollector()
    }

    val observerLazy = LazyFactory2.createLazy {
        ChatLoadStateObserver("visual_search", false)
    }

    val timeoutTask = FpsTimeoutTask.INSTANCE

    fun start(tag: String) {
        if (started) return
        started = true

        SearchIdRegistry.addId("visual_search")

        val observer = observerLazy.value as ChatLoadStateObserver
        observer.start()

        val collector = stateLazy.value as FrameMetricsCollector
        collector.tag = tag
        collector.lastDispatchTime = System.currentTimeMillis()

        val handler: Handler = MainThreadHandler.mainHandler
        // This drops the collector task still pending from an earlier stop(), so it cannot fire
        // during the new session.
        handler.removeCallbacks(collector.timeoutTask)

        UiUtils.postDelayed(
            PerfConfigHolder2.getConfig().fpsMonitorTimeoutMs,
            handler,
            timeoutTask
        )
    }

    fun stop() {
        // The id is removed even when no session is running, because this happens before the
        // started check.
        SearchIdRegistry.removeId("visual_search")
        if (!started) return

        started = false

        val collector = stateLazy.value as FrameMetricsCollector
        collector.durationMs = System.currentTimeMillis() - collector.lastDispatchTime

        val handler: Handler = MainThreadHandler.mainHandler
        UiUtils.postDelayed(2000L, handler, collector.timeoutTask)

        val observer = observerLazy.value as ChatLoadStateObserver
        observer.stop()

        handler.removeCallbacks(timeoutTask)
    }
}
