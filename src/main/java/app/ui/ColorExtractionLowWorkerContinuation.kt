/*
 * Drains the low-priority channel through the same runHighPriorityWorker routine as the high path,
 * so the only differences are the LOW tag and the trace label.
 */
package app.ui

internal suspend fun ColorExtractionComponentImpl.ColorExtractionLowWorkerContinuation() {
    TraceLogger.begin("ColorExtractionComponentImpl@edcb.launchWorkers$1$1")
    var iterator = lowPriorityChannel.iterator()
    while (iterator.hasNext()) {
        runHighPriorityWorker(iterator.next(), "LOW")
    }
    TraceLogger.end("ColorExtractionComponentImpl@edcb.launchWorkers$1$1")
}
