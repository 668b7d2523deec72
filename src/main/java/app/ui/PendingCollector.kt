/*
 * Sits between a queued op's upstream results and the caller's flow, and marks each value with its
 * owning op. When the strategy flags lack the required bit, values pass straight through.
 * Otherwise emission runs under the supervisor's mutex.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class PendingCollector<T> constructor(
    val pendingQueue: PendingQueue,
    val op: PendingOp,
    val downstream: FlowCollector<ResultWrapper<T>>,
    val builder: ResultBuilder<T>
) : FlowCollector<ResultWrapper<T>> {

    override suspend fun emit(value: ResultWrapper<T>) {
        collectValue(value)
    }

    private suspend fun collectValue(value: ResultWrapper<T>) {
        val strategy = pendingQueue.strategy.flags()
        if ((strategy.value and FlagsHolder.required.value) == 0) {
            pendingQueue.attachOwner(value, op)
            downstream.emit(value)
        } else {
            PQSupervisor.mutex.withLock {
                // With no ops waiting, the value is emitted with every parked value appended to
                // its items, and the list is created if it is absent.
                if (pendingQueue.pendingQueue.isEmpty()) {
                    pendingQueue.attachOwner(value, op)
                    (value.items ?: ArrayList<T>().also { value.items = it }).let {
                        (it as MutableList<T>).addAll(
                            pendingQueue.lazyQueue.value.toList() as Collection<T>)
                    }
                    downstream.emit(value)
                } else {
                    // park the value until the queue drains and emit a deferred result instead
                    pendingQueue.lazyQueue.value.add(value)
                    // The caller gets a DeferredData result built from the request instead of the
                    // real value.
                    builder.data = DeferredData()
                    val result = builder.build()
                    pendingQueue.attachOwner(result, op)
                    downstream.emit(result)
                }
            }
        }
        // This runs after each value on both paths, so the queue advances once per emitted value.
        pendingQueue.scheduleNext()
    }
}
