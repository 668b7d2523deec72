/*
 * On page relaunch, cancels and drops the assem's monitor job and clears its timings. It holds the
 * same mutex that sample collection uses, so clearing does not interleave with adds.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

class PageRelaunchAction(private val owner: MinisFpsMonitorAssem) {
    suspend fun run() {
        TraceLogger.begin("MinisFpsMonitorAssem@393b.onPageRelaunch\$1")
        val mutex = owner.mutex
        mutex.lock(null)
        try {
            owner.job?.cancel()
            owner.job = null
            owner.timings.clear()
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("MinisFpsMonitorAssem@393b.onPageRelaunch\$1")
    }
}
