/*
 * Waits duration milliseconds, then finishes the named stage in StageTimingTracker.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MonitorCountDownStart(
    private val duration: Long,
    private val stageName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("MonitorManager@cf6c.countDownStart$1")
        delay(duration)
        // The check skips stages that are not in the stages map.
        if (StageTimingTracker.stages[stageName] != null) {
            StageTimingTracker.finishStage(stageName)
        }
        TraceSection.end("MonitorManager@cf6c.countDownStart$1")
    }
}
