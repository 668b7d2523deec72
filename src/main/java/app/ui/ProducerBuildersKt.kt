/*
 * Builds producers and lets them wait to be closed. produce creates a suspending channel of the
 * given capacity, merges the context with the default dispatcher and starts the block at once.
 * awaitClose2 is called inside that block and parks the producer until something closes it.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** Suspends until this producer is closed, then runs [block], also when the wait ends with an error. */
suspend fun CancellableCont<*>.awaitClose2(block: () -> Unit) {
    // Only the producer itself may wait, which is checked by comparing the job in the current
    // context with this producer.
    if (coroutineContext[JobElement] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val waiter = ResumableWaiter<Unit>(1, uCont.intercepted())
            waiter.initCancellation()
            invokeOnClose {
                waiter.resume(Unit)
            }
            val result = waiter.result()
            if (result === COROUTINE_SUSPENDED) {
                // The caller is recorded only while the waiter is still pending; if close already
                // ran, the result returns without suspending.
                markSuspended(uCont)
            }
            result
        }
    } finally {
        block()
    }
}

/** Starts a producer coroutine in this scope and returns it. */
fun TaskScope.produce(
    context: CoroutineContext = EmptyContext,
    capacity: Int = 0,
    block: suspend CancellableCont<*>.() -> Unit,
): ProducerCoroutine<*> {
    val channel = ChannelFactory.create(capacity, OverflowPolicy.SUSPEND)
    val newContext = this.mergeWithDefaultDispatcher(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    val start = StartMode.DEFAULT
    start(block, coroutine, coroutine)
    return coroutine
}
