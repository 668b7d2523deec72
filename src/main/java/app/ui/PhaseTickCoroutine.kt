/*
 * Simulates progress for one phase while it runs. Every 100 ms it raises the stored value for the
 * key by a step that shrinks as progress grows, caps it at 99 and notifies listeners. It stops
 * once the key's entry is gone or reaches 99.
 */
package app.ui

import kotlinx.coroutines.delay

class PhaseTickCoroutine(
    private val key: String,
    private val state: PhaseProgressState
) {
    suspend fun run() {
        TraceSection.begin("PhaseProgressCoordinator@b04d.ensurePhaseTickStarted\$1")
        Logger6.log(LogChannel.INFO, "AutoPick-PhaseCoordinator",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Tick] started for ").append(key)))
        delay(100L)
        while (true) {
            val current = state.progressByPhase[key]
            // Removing the key from progressByPhase stops this loop.
            if (current == null || current >= 99.0) break
            val increment = when {
                current <= 15.0 -> 1.0
                current < 30.0 -> 0.5
                current < 50.0 -> 0.25
                current < 65.0 -> 0.125
                current < 80.0 -> 0.06666666666666667
                else -> (100.0 - current) / 100.0 / 3.0
            }
            var next = current + increment
            if (next > 99.0) next = 99.0
            state.progressByPhase[key] = next
            state.notifyProgress()
            delay(100L)
        }
        TraceSection.end("PhaseProgressCoordinator@b04d.ensurePhaseTickStarted\$1")
    }
}
