/*
 * Waits up to overallDelayWaitDuration for delayCheckPressPrefetch, which sleeps
 * longPressForcePrefetchDuration and then cancels the request and notifies jobCanceller. If the
 * limit is hit first, the same cancel and notify steps run here instead.
 */
package app.ui

suspend fun delayToCheckPressPrefetch(
    overallDelayWaitDuration: Long,
    smartSearchRequest: SmartSearchRequest2,
    jobCanceller: ToggleProvider,
    longPressForcePrefetchDuration: Long
) {
    TraceLogger.begin("SmartSearchLongPressPrefetcher@5dbc.delayToCheckPressPrefetch\$1")
    try {
        withTimeout(overallDelayWaitDuration) {
            delayCheckPressPrefetch(
                longPressForcePrefetchDuration = longPressForcePrefetchDuration,
                smartSearchRequest = smartSearchRequest,
                jobCanceller = jobCanceller
            )
        }
    } catch (e: TimeoutCancellationException) {
        // Reached only if the inner wait outlasts the limit; with 5000 ms inside 8000 ms, the
        // inner body finishes first.
        SmartSearchManager.cancelRequest(smartSearchRequest)
        jobCanceller.notify(null)
    }
    TraceLogger.end("SmartSearchLongPressPrefetcher@5dbc.delayToCheckPressPrefetch\$1")
}
