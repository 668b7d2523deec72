/*
 * Waits the given number of milliseconds, then reports a NUJ_PERFORMANCE_V2 journey event with the
 * tracker's shared reportTag, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.events.NujPerformanceTrackerV2

class NujReportScheduleContinuation(
    private val delayMillis: Long,
) {
    suspend fun execute() {
        TraceSection.begin("NujPerformanceTrackerV2@12d9.scheduleReport\$1")
        DelayHelper.delay(this.delayMillis)
        EventReporter46.report(JourneyEventType.NUJ_PERFORMANCE_V2, NujPerformanceTrackerV2.reportTag)
        TraceSection.end("NujPerformanceTrackerV2@12d9.scheduleReport\$1")
    }
}
