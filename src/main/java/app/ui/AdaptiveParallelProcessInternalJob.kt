/*
 * Runs feed handlers through AdaptiveFeedProcessor. Each slow handler is launched through
 * CoroutineLauncher6 on the IO dispatcher and holds a FrameSource permit while it runs. The
 * remaining handlers run in order in the calling coroutine, and then the call suspends until every
 * launched slow handler finishes.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * adaptiveParallelProcessInternal 的协程块：慢任务在信号量控制下并行执行，其余任务直接执行，最后等待全部慢任务完成
 */
internal class AdaptiveParallelProcessInternalJob(
    private val fastJobs: List<FeedHandler<Any>>,
    private val slowJobs: List<FeedHandler<Any>>,
    private val semaphore: FrameSource,
    private val adaptiveFeedProcessor: AdaptiveFeedProcessor<Any>
) {
    suspend fun  run (scope: CoroutineContextHolder) {
        val first : FeedHandler<Any>?
        val slowChain :List<FeedHandler<Any>>
        // With no fast handlers, the first slow handler runs inline instead of being launched. At
        // least one of the two lists must be non-empty, or first() throws.
        if (fastJobs.isEmpty()) {
            first = slowJobs.first()
            slowChain = slowJobs.drop(1)
        } else {
            first = null
            slowChain = slowJobs
        }

        val slowJobList = ArrayList<Deferred<Unit>>()

        for (slowJob in slowChain) {
            slowJobList.add(CoroutineLauncher6.launch(scope, CoroutineDispatchers.ioDispatcher, null) {
                // The release sits in finally so a handler that fails or is cancelled still
                // returns its permit.
                semaphore.acquire()
                try {
                    adaptiveFeedProcessor.runHandler(slowJob)
                } finally {
                    semaphore.release()
                }
            })
        }
        if (first != null) {
            adaptiveFeedProcessor.runHandler(first)
        }

        for (handler in fastJobs) {
            adaptiveFeedProcessor.runHandler(handler)
        }

        // 等待所有 Deferred 完成
        slowJobList.awaitAll()
    }
}
