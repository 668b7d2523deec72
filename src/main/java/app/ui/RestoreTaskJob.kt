/*
 * Looks up the observer's task, restores it, then collects its download flow into the observer's
 * callback. Live-photo mode restores the single task, and other modes restore a one-item list.
 * Nothing runs when the manager is missing or no task matches the id.
 */
package app.ui

import java.util.Collections

class RestoreTaskJob(
    private val observer: TaskProgressObserver,
) {

    suspend fun run() {
        observer.manager
            ?.getTaskById(observer.taskId)
            ?.also { task ->
                if (observer.livePhotoMode) {
                    observer.manager?.let { manager ->
                        // Initializes the lazy state before restoring
                        observer.liveStateLazy.value
                        manager.restoreSingle(task.taskId)
                    }
                } else {
                    // The list form receives the live state as an argument, so reading it here
                    // also initializes it.
                    observer.manager?.let { manager ->
                        manager.restoreTasks(
                            observer.liveStateLazy.value,
                            Collections.singletonList(task.taskId)
                        )
                    }
                }

                // Collecting suspends until the download flow completes, and a null flow skips it.
                observer.manager?.let { manager ->
                    manager.observeDownload(task.taskId)?.collect(observer.onCollect)
                }
            }
    }
}
