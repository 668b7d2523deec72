/*
 * Eases the shared phase progress up to a wait point. Each tick it moves a share of the remaining
 * gap and publishes the truncated integer, then logs that it is waiting for the server.
 */
package app.ui

import kotlinx.coroutines.delay

class StartFilling(val phase: PhaseHolder, val target: Int) {
    suspend fun run() {
        TraceLogger.begin("ProgressSmoother@1224.startFilling\$1")

        val targetF = target.toFloat()
        while (phase.progress < targetF) {
            val diff = targetF - phase.progress
            val step = if (diff > 0) {
                val total = phase.config.totalDurationMs
                val stepCount = total / phase.config.tickIntervalMs
                // Move a small fraction of the remaining distance per tick
                val calculated = (diff * (3.0f / stepCount))
                // Each tick covers 3/stepCount of the gap, with minIncrement as the smallest step.
                // For example, total 3000 ms and tick 50 ms give 60 steps, so a gap of 20 moves 1.
                maxOf(phase.config.minIncrement, calculated)
            } else 0f

            // Clamped so progress lands exactly on target instead of overshooting it.
            phase.progress = minOf(phase.progress + step, targetF)
            // toInt truncates, so 59.9 publishes as 59 until the clamp reaches target.
            phase.state.value = phase.progress.toInt()

            delay(phase.config.tickIntervalMs)
        }

        ToolsLog.warn(LogTag.PROGRESS, phase.tag,"Reached wait point $target, waiting for server")
        TraceLogger.end("ProgressSmoother@1224.startFilling\$1")
    }

}
