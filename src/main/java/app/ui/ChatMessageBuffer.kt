/*
 * Buffers items in a lazily created concurrent queue and sends them to the repository as one batch
 * when flushed. A failed send puts the batch back on the queue. restart replaces any earlier
 * subscribe job with a new BulletinSubscribeTask on an IO-dispatched scope. connectionState gates
 * flushing unless the caller skips that check.
 */
package app.ui

import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job

object ChatMessageBuffer {
    private var job: Job? = null
    private val deps = lazy { BulletinDependencies() }
    private val queue = lazy { ConcurrentLinkedQueue<Any?>() }
    var connectionState: SubscribeState3 = SubscribeState3.UNINITIALIZED
    private val pending = lazy { AtomicInteger(0) }

    @JvmStatic
    fun restart() {
        // Cancelling before reassigning keeps repeated restarts from leaving earlier subscribe
        // jobs running.
        job?.cancel()
        job = CoroutineLauncher6.launch(
            context = CoroutineScopeFactory2.create(CoroutineDispatchers.io),
            block = BulletinSubscribeTask(),
        )
    }

    suspend fun flush(skipAwaitChecks: Boolean) {
        // Returns without sending when the queue is empty. It also returns when the state is not
        // SUBSCRIBED and skipAwaitChecks is false.
        val shouldFlush = !queue.value.isEmpty() &&
            (skipAwaitChecks || connectionState == SubscribeState3.SUBSCRIBED)
        if (!shouldFlush) return
        val batch = ArrayList<Any?>()
        // Items offered while draining also join this batch, and null polls are skipped.
        while (!queue.value.isEmpty()) {
            val element = queue.value.poll()
            if (element != null) {
                batch.add(element)
            }
        }
        val success = deps.value.repository.exposeBulletinItemList2(batch)
        // 上报失败时放回队列
        if (!success) {
            queue.value.addAll(batch)
        }
    }
}
