/*
 * Waits the given duration, then runs a tick job with the callback on the main dispatcher, inside
 * one trace section.
 */
package app.ui

import coroutines.delay
import coroutines.withContext

class ProfileCardTimerJob(
    private val durationMillis: Long,
    private val callback: () -> Unit,
) {
    suspend fun execute() {
        TraceSection.begin("ProfileCardComponent@c908.startTimer$1")
        // A zero or negative duration skips the wait.
        delay(durationMillis)
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(mainDispatcher) {
            StartTimerTickJob(callback).execute()
        }
        TraceSection.end("ProfileCardComponent@c908.startTimer$1")
    }
}
