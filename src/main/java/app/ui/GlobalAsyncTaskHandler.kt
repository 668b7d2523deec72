/*
 * Shared state for scheduling creation tasks: a queue of task ids, a semaphore bounding concurrent
 * runs, and result sets keyed by caller name. processNext takes one id per call, and each launched
 * job calls processNext again when it completes, so the queue keeps draining until it is empty or
 * no permit is free.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Semaphore

object GlobalAsyncTaskHandler {
    val scope = lazy { GlobalScope() }
    val taskManager = lazy { (ServiceManager.get().getService(ICreationAsyncTaskService::class.java) as ICreationAsyncTaskService).getCreationAsyncTaskManager() }
    val queue = ConcurrentLinkedQueue<String>()
    val seenIds = mutableSetOf<String>()
    /**
     * Three permits; processQueueJob takes one per running task and returns it in its finally
     * block.
     */
    val concurrencyLimiter = Semaphore(3)
    val pendingResults = ConcurrentHashMap<String, ConcurrentHashSet<String>>()

    fun appendResults(key: String, taskIds: List<String>) {
        if (taskIds.isEmpty()) return
        if (pendingResults[key] == null) {
            pendingResults[key] = ConcurrentHashSet()
        }
        pendingResults[key]?.addAll(taskIds)
    }

    fun processNext() {
        try {
            // With no free permit nothing is launched and the id stays queued for a later call.
            if (concurrencyLimiter.availablePermits() <= 0) return
            val taskId = queue.poll() ?: run {
                taskManager.value?.logEvent("GlobalAsyncTaskHandler") { "queue is empty" }
                return
            }
            CoroutineLauncher6.launchAsync(scope.value, block = { processQueueJob(taskId) })
                .invokeOnCompletion { processNext() }
        } catch (e: InterruptedException) {
            // an interrupted scheduling attempt is ignored
        }
    }

    fun clearResults(key: String) {
        pendingResults[key]?.clear()
    }
}
