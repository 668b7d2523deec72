/*
 * Repeatedly runs the timer's action and then suspends for its delayMs, returning once the given
 * scope is no longer active.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChunkTimerLoop(private val timer: DelayedAction2) {
    suspend fun run(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) {
                return
            }
            timer.action()
            delay(timer.delayMs)
        }
    }
}
