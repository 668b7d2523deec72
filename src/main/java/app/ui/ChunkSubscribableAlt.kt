/*
 * Has the same shape as ChunkSubscribable, but each subscriber is wrapped in a ChunkMapObserver.
 * That observer is given this object, and it decodes with a FunctionMapper2 decoder. This class
 * has its own serial executor and closed flag.
 */
package app.ui

import Y.FunctionTask
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class ChunkSubscribableAlt(
    val source: ObservableRequest<Any?>,
    val decoder: FunctionMapper2
) : ChunkObservable<Any?> {
    val executor: ExecutorService = ExecutorHolder11.createExecutor(
        TaskFactory(ChunkExecutorPolicy(PoolType.SERIAL))
    )
    val networkChunk: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val closed = AtomicBoolean(false)

    override fun subscribe(observer: ChunkObserver<Any?>) {
        source.subscribe(ChunkMapObserver(decoder, this, observer))
    }

    // Runs a terminal callback only once; if the executor rejects it, runs it inline and shuts the executor down.
    fun submitSafely(task: () -> Unit) {
        // compareAndSet lets exactly one caller through, and every later terminal task is dropped
        // without running.
        if (!closed.compareAndSet(false, true)) return
        try {
            executor.submit(FunctionTask(this, task, 29))
        } catch (ex: RejectedExecutionException) {
            try {
                // When the pool rejects the task, the task runs on the calling thread instead, and
                // then the pool is shut down.
                task()
            } finally {
                executor.shutdown()
            }
        }
    }
}
