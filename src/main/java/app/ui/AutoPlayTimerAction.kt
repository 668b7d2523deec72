/*
 * Runs a repeating timer that, while the given scope stays active, waits the handler's interval
 * and then calls its tick, with trace markers around the loop.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AutoPlayTimerAction(private val handler: ECContentAutoPlayHandler) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceLogger.begin("ECContentAutoPlayHandler@3d8a.startTimer\$1")
        while (scope.isActive) {
            // The wait comes before each tick, so the first tick fires one full interval after the
            // timer starts.
            delay(handler.interval)
            handler.tick()
        }
        TraceLogger.end("ECContentAutoPlayHandler@3d8a.startTimer\$1")
    }
}
