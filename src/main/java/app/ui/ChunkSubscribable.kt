/*
 * Wraps a source so that each subscriber gets mapped items through a ChunkMappingObserver, which
 * shares this object's serial executor and closed flag. Items are decoded by the given applier,
 * and terminal events are delivered at most once through submitSafely.
 */
package app.ui

import Y.FunctionTask
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class ChunkSubscribable(
    val source: ObservableRequest<Any?>,
    val applier: FunctionApplier
) : ChunkObservable<Any?> {
    val executor: ExecutorService = ExecutorHolder11.createExecutor(
        TaskFactory(ChunkExecutorPolicy(PoolType.SERIAL))
    )
    val networkChunk: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val closed = AtomicBoolean(false)

    override fun subscribe(observer: ChunkObserver<Any?>) {
        source.subscribe(ChunkMappingObserver(applier, this, observer))
    }

    // Runs a terminal callback only once; if the executor rejects it, runs it inline and shuts the executor down.
    fun submitSafely(task: () -> Unit) {
        // Flipping the flag here also stops the mapping observer from submitting any later items.
        if (!closed.compareAndSet(false, true)) return
        try {
            executor.submit(FunctionTask(this, task, 39))
        } catch (ex: RejectedExecutionException) {
            try {
                task()
            } finally {
                // The shutdown follows the inline run, so the rejecting pool takes no new work.
                executor.shutdown()
            }
        }
    }
}
