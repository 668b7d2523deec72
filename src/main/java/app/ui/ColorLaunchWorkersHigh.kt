/*
 * Walks component.pendingRequests one key at a time and runs each through runLowPriorityWorker
 * tagged HIGH. Each run holds a permit from getFallbackSource, and the whole loop sits inside one
 * trace section.
 */
package app.ui

class ColorLaunchWorkersHigh(private val component: ColorExtractionComponentImpl) {
    suspend fun run() {
        TraceSection.begin("ColorExtractionComponentImpl@edcb.launchWorkersV2$2")
        val iterator = component.pendingRequests.iterator()
        while (iterator.fetchPage()) {
            val key = iterator.next()
            val lock = component.getFallbackSource()
            // Each worker holds a permit until it has finished.
            lock.acquire()
            try {
                component.runLowPriorityWorker(key, "HIGH")
            } finally {
                // Release sits in finally, so a worker that throws still gives back its permit.
                lock.release()
            }
        }
        TraceSection.end("ColorExtractionComponentImpl@edcb.launchWorkersV2$2")
    }
}
