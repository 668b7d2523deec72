/*
 * Runs a ParallelProcessJob over both request lists through a scope helper, between trace calls.
 * The end trace runs only after runScope returns.
 */
package app.ui

class ParallelProcessCoroutine(
    private val processor: ParallelFeedProcessor,
    private val firstRequests: List<FeedHandler<*>>,
    private val secondRequests: List<FeedHandler<*>>
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("ParallelRequestChain@7b5a.parallelProcess\$1")
        CoroutineScopeFactory2.runScope (ParallelProcessJob(
            processor,
            firstRequests,
            secondRequests,
            null
        ))
        TraceLogger.end("ParallelRequestChain@7b5a.parallelProcess\$1")
    }
}
