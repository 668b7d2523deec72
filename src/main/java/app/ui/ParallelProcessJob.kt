/*
 * Runs one processor over two request lists. The first list is launched concurrently with async,
 * the second is processed one by one meanwhile, and then the concurrent results are collected.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.parallelProcessInternal(processor: ParallelFeedProcessor<Any>, parallelRequests: List<FeedHandler<*>>, sequentialRequests: List<FeedHandler<*>>): Result<List<Any?>> {
    TraceLogger.begin("ParallelRequestChain@7b5a.parallelProcessInternal\$2")
    val outcome = try {
        val result = parallelRequests.map { request ->
            async { processor.process(request) }
        }
        sequentialRequests.forEach { request ->
            processor.process(request)
        }

        // The list holds only the parallelRequests results, in input order. Any error thrown,
        // including from awaitAll, becomes a failed Result.
        Result.success(result.awaitAll())
    } catch (e: Throwable) {
        Result.failure<List<Any?>>(e)
    }
    TraceLogger.end("ParallelRequestChain@7b5a.parallelProcessInternal\$2")
    return outcome
}
