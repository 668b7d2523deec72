/*
 * Repeatedly calls the flush timer's action and waits delayMillis between calls, returning as soon
 * as the passed scope stops being active.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CommercialChunkTimerLoop(private val timer: FlushTimer) {
    suspend fun run(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) {
                return
            }
            timer.action()
            delay(timer.delayMillis)
        }
    }
}
