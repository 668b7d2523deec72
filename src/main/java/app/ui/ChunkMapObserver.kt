/*
 * Maps each value on the calling thread and submits the result to subscribable's executor for
 * downstream, while mapper errors, completion and failure go through subscribable.dispatch.
 */
package app.ui

import java.util.concurrent.RejectedExecutionException

class ChunkMapObserver<T, R>(
    val mapper: Transformer2<T, R>,
    val subscribable: ChunkSubscribableAlt<R>,
    val downstream: FlowObserver<R>,
): FlowObserver<T> {

    override fun onNext(value: T) {
        val mapped = try {
            mapper.apply(value)
        } catch (failure: Throwable) {
            subscribable.dispatch { downstream.onFailed(failure) }
            return
        }

        val delivery = { downstream.onNext(mapped) }
        if (subscribable.shutdownFlag.get()) {
            return
        }
        try {
            // After shutdown, or if the executor rejects the task, the mapped value is dropped
            // without notice.
            subscribable.executor.submit(Runnable { delivery() })
        } catch (_: RejectedExecutionException) {
        }
    }

    override fun onComplete() {
        subscribable.dispatch { downstream.onComplete() }
    }

    override fun onFailed(error: Throwable) {
        subscribable.dispatch { downstream.onFailed(error) }
    }
}
