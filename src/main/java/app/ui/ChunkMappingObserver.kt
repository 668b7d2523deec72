/*
 * Sits between a source and a downstream observer. Each item is decoded on the caller's thread and
 * handed to the owning ChunkSubscribable's executor. Completion and failure go through its
 * submitSafely, so only the first terminal event reaches downstream.
 */
package app.ui

import Y.ObserverTask
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.AwS279S0300000_33
import kotlin.jvm.internal.AwS427S0200000_33
import kotlin.jvm.internal.AwS560S0100000_33

class ChunkMappingObserver(
    val decoder: Transformer2<Any?, Any?>,
    val subscribable: ChunkSubscribable,
    val downstream: ChunkObserver<Any?>
) : ChunkObserver<Any?> {
    override fun onComplete() {
        val task = AwS560S0100000_33(downstream, 1805)
        subscribable.submitSafely(task)
    }

    override fun onFailed(error: Throwable) {
        val task = AwS427S0200000_33(downstream, error, 106)
        subscribable.submitSafely(task)
    }

    override fun onNext(item: Any?) {
        // A decode error becomes a failure event, and that event also sets the subscribable's
        // closed flag.
        val mapped = try {
            decoder.apply(item)
        } catch (error: Throwable) {
            subscribable.submitSafely(AwS427S0200000_33(downstream, error, 107))
            return
        }
        val task = AwS279S0300000_33(subscribable, downstream, mapped, 12)
        if (!subscribable.closed.get()) {
            try {
                subscribable.executor.submit(ObserverTask(task as Any, 138))
            } catch (e: RejectedExecutionException) {
                return
            }
        }
    }
}
