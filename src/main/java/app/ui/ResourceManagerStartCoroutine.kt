/*
 * Runs one refresh cycle. It uses the stored timestamp and the configured frequency to choose
 * between cached items and a fetch, preloads any non-empty list with the configured concurrency,
 * then waits for the monitor to finish.
 */
package app.ui

internal suspend fun OperationResourceManager.start() {
    TraceSection.begin("EcOperationResourceManager@eeae.start\$1")
    val now = System.currentTimeMillis()
    val lastRequestTime = cache.getTimestamp()
    // Frequency is in minutes: a value of 30 means a run within 1,800,000 ms of the last stamp
    // counts as within the window.
    val withinFrequency = now - lastRequestTime < getData.frequency * 60 * 1000L
    var shouldFetchFromRemote = true
    if (withinFrequency) {
        if (cache.isExpired()) {
            shouldFetchFromRemote = false
            callback.onComplete()
        }
    }
    if (shouldFetchFromRemote) {
        val resources =
            if (withinFrequency) {
                // Within the window cached items are used, and an empty cache still falls back to
                // a network fetch.
                cache.getData() ?: fetchResources(now)
            } else {
                fetchResources(now)
            }
        // A null list from a fetch error and an empty list both skip preloading.
        if (resources != null && resources.isNotEmpty()) {
            val success = sender.sendEvents(getData.concurrency, resources)
            // Completion and the count are recorded only when sending succeeds.
            if (success) {
                cache.markCompleted()
                callback.reportCount(resources.size)
            }
        }
    }
    callback.awaitFinish()
    callback.onComplete()
    TraceSection.end("EcOperationResourceManager@eeae.start\$1")
}
