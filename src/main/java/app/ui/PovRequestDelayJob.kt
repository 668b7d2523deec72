/*
 * Waits a fixed 1.5 seconds, then runs the delivery job with the callback on the main dispatcher,
 * inside one trace section.
 */
package app.ui

import coroutines.delay
import coroutines.withContext

class PovRequestDelayJob(
    private val callback: (Int) -> Unit,
) {
    suspend fun execute() {
        TraceSection.begin("PovTaskManager@581d.requestDataFromGPT$1$1")
        // The 1500 ms wait is fixed and cannot be set by callers.
        delay(1500L)
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(mainDispatcher) {
            DeliverPovDataJob(callback).execute()
        }
        TraceSection.end("PovTaskManager@581d.requestDataFromGPT$1$1")
    }
}
