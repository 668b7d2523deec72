/*
 * Waits inside a trace section for a permit from the model's concurrency limiter.
 */
package app.ui

class OpenAwemeCoroutine (
    private val model: FeedsBridgeModel,
) {
    suspend fun openAweme() {
        val traceSection = "WHFeedsBridgeModel@a398.openAweme\$1\$1"
        TraceSection.begin(traceSection)

        model.concurrencyLimiter.acquire()

        TraceSection.end(traceSection)
    }
}
