package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

suspend fun resetAndTryReport(assem: MinisFpsMonitorAssem) {
    TraceLogger.begin("MinisFpsMonitorAssem@393b.resetAndTryReport\$1")
    val mutex = assem.mutex
    // Hold the monitor's lock while the running reporter is stopped and reported
    mutex.lock(null)
    try {
        val job = assem.job
        // Cancel and clear the job before reporting, so the stored job is null once the lock is
        // released.
        job?.cancel()
        assem.job = null
        assem.reportFps(assem.pendingReport)
    } finally {
        mutex.unlock(null)
    }
    TraceLogger.end("MinisFpsMonitorAssem@393b.resetAndTryReport\$1")
}
