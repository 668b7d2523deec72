/*
 * Ties a creation task's queue to a keyed resource held under the task id. acquire restores the
 * queue of a STOPPED task. release removes the queue, at once for async-mode tasks and otherwise
 * through a watcher once the task stops running. The acquired flag links the two, so a later
 * acquire keeps the watcher from removing the queue.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AsyncTaskHandle(
    taskId: String
) : KeyedResource(key = taskId) {
    val manager: ICreationAsyncTaskManager? by lazy {
        Moss.getService(ICreationAsyncTaskManager::class.java)
    }

    /**
     * Set in acquire and cleared in release, then read by the watcher coroutine that release
     * launches.
     */
    val acquired = AtomicBoolean(false)

    val scope: CoroutineScope =
        CoroutineScope(ExecutorProvider.getExecutor().asCoroutineDispatcher() + SupervisorJob())

    override suspend fun acquire() {
        log("acquire called for taskId: $key")
        acquired.set(true)
        val currentInfo = manager?.queryTaskInfo(key)
        if (currentInfo?.status == "STOPPED") {
            log("Restoring task: $key")
            manager?.restoreQueue("AsyncTaskHandle$key", listOf(key))
        }
        log("acquire completed for taskId: $key")
    }

    override suspend fun release() {
        log("release called for taskId: $key")
        acquired.set(false)
        val info = manager?.queryTaskInfo(key)
        // A null info also takes the watcher path.
        if (info != null && info.asyncStatus.isAsyncMode()) {
            manager?.removeQueue(key)
            log("release completed for taskId: $key")
        } else {
            // Keep watching the task until it stops running, unless the handle is acquired again.
            scope.launch {
                manager?.blockingQueryTask(key)?.collect { update ->
                    if (!acquired.get() && update.status != "STARTED") {
                        manager?.removeQueue(key)
                        // This cancels only this watcher coroutine; the SupervisorJob keeps other
                        // watchers in the scope running.
                        cancel()
                    }
                }
            }
            log("release completed for taskId: $key")
        }
    }

    companion object {
        fun log(message: String) {
            AigcLogger.log("[AsyncTaskHandle] $message")
        }
    }
}
