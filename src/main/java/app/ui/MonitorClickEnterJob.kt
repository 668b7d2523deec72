/*
 * Waits delayMillis, reports pendingEnter as missing if set, then unregisters the holder and
 * cancels its job.
 */
package app.ui

import kotlinx.coroutines.delay

class MonitorClickEnterJob(
    private val delayMillis: Long,
    private val cookie: String,
    private val pendingEnter: Any?,
    private val monitor: MonitorJobHolder
) {

    private suspend fun run() {
        delay(delayMillis)
        pendingEnter?.let {
            EventMonitor.reportMissingEnter(it, "EC_CLICK_MISS_ENTER")
        }
        val monitors = EventMonitor.pendingMonitors
        // The pending list is shared, so removal holds its lock.
        synchronized(monitors) {
            monitors.remove(monitor)
        }
        monitor.job?.cancel(null)
        monitor.job = null
    }
}
