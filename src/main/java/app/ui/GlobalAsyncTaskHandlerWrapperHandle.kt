/*
 * Keys a creation task to the global async task handler while the resource is held. acquire either
 * restores the queue of a STOPPED task or appends the id to the handler's results. release hands
 * non-async tasks to the handler's observed set and otherwise removes the queue. It then always
 * removes this handle's observer.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

class GlobalAsyncTaskHandlerWrapperHandle(
    taskId: String
) : KeyedResource(key = taskId) {
    val manager: ICreationAsyncTaskManager? by lazy {
        Moss.getService(ICreationAsyncTaskManager::class.java)
    }

    override suspend fun acquire() {
        log("acquire called for taskId: $key")
        val currentInfo = manager?.queryTaskInfo(key)
        // Restoring uses a fixed owner name, while appended results use the name plus the key.
        if (currentInfo?.status == "STOPPED") {
            log("Restoring task: $key")
            manager?.restoreQueue("GlobalAsyncTaskHandlerWrapperHandle", listOf(key))
        } else {
            log("Adding observing task ids: $key")
            GlobalAsyncTaskHandler.appendResults(
                "GlobalAsyncTaskHandlerWrapperHandle$key",
                listOf(key)
            )
        }
        log("acquire completed for taskId: $key")
    }

    override suspend fun release() {
        log("release called for taskId: $key")
        val info = manager?.queryTaskInfo(key)
        // A null info falls to the queue removal branch.
        if (info != null && !info.asyncStatus.isAsyncMode()) {
            log("Adding observer for non-async taskId: $key")
            GlobalAsyncTaskHandler.observedTaskIds.add(key)
            GlobalAsyncTaskHandler.refresh()
        } else {
            log("No observer added for taskId: $key (info=${info != null}, isAsync=${info?.let { it.asyncStatus.isAsyncMode() }})")
            manager?.removeQueue(key)
        }
        manager?.removeObserver("GlobalAsyncTaskHandlerWrapperHandle$key") { }
        log("release completed for taskId: $key")
    }

    companion object {
        fun log(message: String) {
            AigcLogger.log("[GlobalAsyncTaskHandlerWrapperHandle] $message")
        }
    }
}
