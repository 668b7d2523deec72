/*
 * Moves a shared progress phase toward target in count evenly spaced ticks and publishes each
 * value to the phase state. It then snaps exactly to target and either resumes auto-fill or logs
 * completion.
 */
package app.ui

import kotlinx.coroutines.delay

class CatchUpTo(
    val count: Int,
    val phase: PhaseHolder,
    val target: Int,
    val start: Float,
    val step: Float
) {

    suspend fun run() {
        TraceLogger.begin("ProgressSmoother@1224.catchUpTo\$1")
        repeat(count) { i ->
            phase.progress = start + step * (i + 1)
            // minOf keeps the published integer from passing target. For example, start 40, step 7
            // and target 60 publish 47, 54, then 60 instead of 61.
            phase.state.value = minOf(phase.progress.toInt(), target)
            delay(phase.config.tickIntervalMs)
        }
        // The final snap removes float drift; with count 0 it jumps straight to target.
        phase.progress = target.toFloat()
        phase.state.value = target
        if (target < 100 && phase.config.enableAutoFill) {
            phase.autoFill()
        } else if (target >= 100) {
            ToolsLog.warn(LogTag.PROGRESS, phase.tag,"Completed at 100%")
        }
        TraceLogger.end("ProgressSmoother@1224.catchUpTo\$1")
    }

}
