/*
 * Waits a delay inside a trace section, then runs an exposure log job on the IO dispatcher before
 * closing the section.
 */
package app.ui

import coroutines.delay
import coroutines.withContext

class ColdBootExposureDelayJob(
    private val delayMillis: Long,
    private val extra: Long?,
) {
    suspend fun execute() {
        TraceSection.begin("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1")
        // Suspends without blocking the thread; a zero or negative delayMillis returns at once.
        delay(delayMillis)
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(dispatcher) {
            ExposureLogJob().execute()
        }
        TraceSection.end("ColdBootToFeedExposureLogger@1fbe.addMainActivityFirstOnStopListener$1$1")
    }
}
