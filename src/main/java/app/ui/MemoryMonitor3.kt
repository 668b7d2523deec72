/*
 * Measures memory and CPU for a page when it finishes and when it exits, and sends them through
 * the page's metrics reporter, but only while the native perf monitor feature is on. Java heap use
 * is total minus free memory. Native heap use is Debug's allocated size. recordLynxThreadId must
 * have run on the Lynx_JS thread before exit reporting can add that thread's CPU share.
 */
package app.ui

import android.os.Debug
import android.os.Process

object MemoryMonitor3 {

    fun recordLynxThreadId() {
        // The first match wins; calls from other threads leave the id null.
        if (lynxThreadId != null) return
        if (ViewUtils5.currentThread().name.equals("Lynx_JS")) {
            lynxThreadId = Process.myTid()
        }
    }

    fun reportPageFinishMemory(page: PageSession2) {
        if (!MonitorFeature.NATIVE_PERF_MONITOR.isEnabled()) return
        val metrics = mutableMapOf(
            ViewEventName.PAGE_FINISH_MEMORY.key to Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() },
            ViewEventName.PAGE_FINISH_MEMORY_NATIVE.key to Debug.getNativeHeapAllocatedSize()
        )
        page.getMetricsReporter().report(metrics)
    }

    fun reportPageExitMemory(
        page: PageSession2,
        engineType: EngineType2
    ) {
        if (!MonitorFeature.NATIVE_PERF_MONITOR.isEnabled()) return
        // Takes a last sample, then drops the monitor, so a second exit report for the same page
        // carries no CPU figures.
        page.perfMonitor?.sample()
        val cpuSnapshot = page.perfMonitor?.snapshot
        page.perfMonitor = null

        val metrics = mutableMapOf<String, Any>(
            ViewEventName.PAGE_EXIT_MEMORY.key to Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() },
            ViewEventName.PAGE_EXIT_MEMORY_NATIVE.key to Debug.getNativeHeapAllocatedSize()
        )
        if (cpuSnapshot != null) {
            // Spread over cores, e.g. usage 200 on 4 processors gives 50.0.
            metrics[ViewEventName.CPU_AVG_USAGE.key] = cpuSnapshot.usage * 1.0 / Runtime.getRuntime().availableProcessors()
            if (engineType == EngineType2.LYNX) {
                // JS thread share is its ticks over total ticks, e.g. 30 of 120 gives 0.25;
                // skipped when no id is recorded or the map lacks it.
                lynxThreadId?.let { threadId ->
                    cpuSnapshot.threadUsage?.get(threadId)?.let { usage -> metrics[ViewEventName.LYNX_JS_THREAD_USAGE.key] = usage * 1.0 / cpuSnapshot.ticks }
                }
            }
        }
        page.loadStartTime?.let { metrics[ViewEventName.LYNX_MEMORY.key] = it }
        page.getMetricsReporter().report(metrics)
    }

    /**
     * Volatile, so an id written on the JS thread is seen by the thread doing exit reports.
     */
    @Volatile var lynxThreadId: Int? = null
}
