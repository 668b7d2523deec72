/*
 * Drains the high-priority channel and passes each received item to runHighPriorityWorker tagged
 * HIGH, inside a trace section that the loop ends only after the iterator reports no more items.
 */
package app.ui

internal suspend fun ColorExtractionComponentImpl.ColorExtractionHighWorkerContinuation() {
    TraceLogger.begin("ColorExtractionComponentImpl@edcb.launchWorkers$2$1")
    var iterator = highPriorityChannel.iterator()
    while (iterator.hasNext()) {
        runHighPriorityWorker(iterator.next(), "HIGH")
    }
    TraceLogger.end("ColorExtractionComponentImpl@edcb.launchWorkers$2$1")
}
