package app.ui

suspend fun delayCheckPressPrefetch(
    longPressForcePrefetchDuration: Long,
    smartSearchRequest: SmartSearchRequest2,
    jobCanceller: ToggleProvider
) {
    TraceLogger.begin("SmartSearchLongPressPrefetcher@5dbc.delayToCheckPressPrefetch\$1\$1")
    // If the job is cancelled while waiting, the cleanup below is skipped.
    delay(longPressForcePrefetchDuration)
    // Once the wait is over, drop the pending request and cancel the watching job
    SmartSearchManager.cancelRequest(smartSearchRequest)
    jobCanceller.notify(null)
    TraceLogger.end("SmartSearchLongPressPrefetcher@5dbc.delayToCheckPressPrefetch\$1\$1")
}
