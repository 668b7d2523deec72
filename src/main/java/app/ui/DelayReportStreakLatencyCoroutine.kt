/*
 * After a delay of 20000, removes the pending entry for traceId from CacheCleaner3 and reports it,
 * reporting nothing if no entry remains.
 */
package app.ui

suspend fun delayReportStreakInviteSentLatency(traceId: String) {
    TraceLogger.begin("StreakInviteSentLatencyMonitor@dff5.delayReportStreakInviteSentLatency\$1")
    DelayHelper2.delay(20000)
    CacheCleaner3.pending.remove(traceId)?.run {
        CacheCleaner3.report(this)
    }
    TraceLogger.end("StreakInviteSentLatencyMonitor@dff5.delayReportStreakInviteSentLatency\$1")
}
