/*
 * Shared state for timed callbacks: a counter issues request ids, a concurrent map holds pending
 * callbacks by id, and two executors from ExecutorHolder11 run them.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong

object CallbackScheduler {
    @JvmField
    val requestIdCounter = AtomicLong(0)
    @JvmField
    val callbacks = ConcurrentHashMap<Long, () -> Unit>()
    @JvmField
    val scheduler: ScheduledExecutorService = ExecutorHolder11.scheduledExecutor()
    @JvmField
    val executor: ExecutorService = ExecutorHolder11.executor()

    @JvmStatic
    fun submitTask(
        target: CallbackTarget,
        source: String
    ) {
        // The callback runs on the executor, so submitTask returns before onCallback is called.
        executor.execute {
            target.onCallback(source)
        }
    }

}
