/*
 * After waiting the live data's timeout, cancels and drops its running job if no observer remains
 * at that moment; the whole run sits between matching trace begin and end markers.
 */
package app.ui

import com.bytedance.als.CoroutineLiveData
import kotlinx.coroutines.Job

internal class CoroutineLiveDataCancelRunSuspend(private val data: CoroutineLiveData) {

    suspend operator fun invoke() {
        TraceSection.begin("CoroutineLiveData@6c58.cancelRun\$1")
        // Read once before the wait, so later changes to timeoutInMs do not alter this delay.
        val timeoutInMs: Long = data.timeoutInMs
        DelayHelper.delay(timeoutInMs)
        // Stops the upstream collection once nobody observes the data after the timeout.
        if (!data.hasActiveObservers()) {
            val runningJob: Job? = data.runningJob
            if (runningJob != null) {
                runningJob.cancel(null)
            }
            // Cleared even when no job was set, so the data keeps no reference to a cancelled job.
            data.runningJob = null
        }
        TraceSection.end("CoroutineLiveData@6c58.cancelRun\$1")
    }
}
