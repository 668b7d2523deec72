package app.ui

import X.MethodTracer
import com.ss.android.ugc.feed.platform.cell.interact.FcpStandardPreloadComponent
import kotlinx.coroutines.delay

/**
 * Periodically reports the time elapsed since the start timestamp to the FCP component.
 *
 * Inputs: FCP component, start timestamp.
 * Outputs: does nothing when the feature is disabled, otherwise loops until cancelled.
 * Invariants: 500ms delay between reports.
 */
private suspend fun pollFcpPreload(component: FcpStandardPreloadComponent, startTime: Long) {
    MethodTracer.begin("FcpStandardPreloadComponent@f391.onCreate\$4\$1")
    // Checked once at entry; a later change to isFcpEnabled never stops a loop already running.
    if (!component.isFcpEnabled.value) {
        MethodTracer.end("FcpStandardPreloadComponent@f391.onCreate\$4\$1")
        return
    }
    delay(500L)
    while (true) {
        // Elapsed milliseconds since startTime, e.g. start 1000, now 2500 gives 1500.
        component.preloadBeforeStartTime(System.currentTimeMillis() - startTime)
        delay(500L)
    }
}
