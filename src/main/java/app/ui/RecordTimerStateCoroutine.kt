/*
 * Reacts to a RecordState. RECORDING resets the counters and starts a timer job, and every other
 * state cancels any stored job and resets elapsed and recording.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * 根据录制状态管理计时协程。
 */
class RecordTimerStateCoroutine(
    private val state: RecordState,
    private val elapsed: MutableState<Long>,
    private val recording: MutableState<Boolean>,
    private val job: MutableState<Job?>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("RecordTimerKt@721f.RecordTimer\$1\$1")
        when (state) {
            RecordState.RECORDING -> {
                elapsed.value = 0L
                recording.value = false
                // coroutineScope suspends until the RecordTimerJob block and any children it
                // starts have finished, then the block's result is stored in job.
                job.value = coroutineScope(
                    RecordTimerJob(recording, elapsed)
                )
            }

            else -> {
                // With no stored job the safe call skips cancel, so a repeated non-recording state
                // only resets the values.
                job.value?.cancel()
                job.value = null
                elapsed.value = 0L
                recording.value = false
            }
        }
        TraceLogger.end("RecordTimerKt@721f.RecordTimer\$1\$1")
        return Unit
    }
}
