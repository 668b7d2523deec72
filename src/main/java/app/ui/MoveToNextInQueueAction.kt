/*
 * Moves a request to the slot right behind the queue's head by rewriting its insertion time, and
 * returns whether it ended up there. First, under the mutex, it checks that the request is not
 * already being processed. It then reads the head. An already-processing request or an empty queue
 * gives false. A request that already is the head gives true with no change. Otherwise the queue's
 * update result is returned, and a failure is logged as an error.
 */
package app.ui

suspend fun moveToNextInQueue(scheduler: LoopingNetworkRequestRetryScheduler, requestId: String): Boolean {
    TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.moveToNextInQueue$2")
    var alreadyProcessing = false
    scheduler.getMutex().lock()
    try {
        if (scheduler.getProcessing().contains(requestId)) {
            scheduler.logWarning("Request $requestId is already processing")
            alreadyProcessing = true
        }
    } finally {
        scheduler.getMutex().unlock()
    }
    if (alreadyProcessing) {
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.moveToNextInQueue$2")
        return false
    }
    val currentRequest: RetryRequestEntry? = scheduler.getQueue().head()
    if (currentRequest == null) {
        scheduler.logWarning("No current request in queue, $requestId does not exist")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.moveToNextInQueue$2")
        return false
    }
    if (currentRequest.getRequestId() == requestId) {
        scheduler.logWarning("Request $requestId is already at the head of the queue")
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.moveToNextInQueue$2")
        return true
    }
    // One past the head's insertion time puts the request right behind the head
    val insertionTime = currentRequest.getInsertionTime() + 1L
    // With a head inserted at 1000 the request gets 1001; whatever updateInsertionTime reports
    // becomes the return value.
    val moved = scheduler.getQueue().updateInsertionTime(insertionTime, requestId)
    if (moved) {
        scheduler.logWarning("Successfully moved request to next position in queue: $requestId (insertion_time: $insertionTime)")
    } else {
        val message = "Failed to move request to next position in queue: $requestId"
        scheduler.getClient().getLogger().error("NetworkRequestRetryScheduler", message, null)
    }
    TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.moveToNextInQueue$2")
    return moved
}
