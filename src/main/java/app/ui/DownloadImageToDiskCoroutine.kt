/*
 * Priority-zero tasks go straight to the scheduler; others join the shared pending queue unless it
 * already holds over 20 tasks or a same-class, same-URL task.
 */
package app.ui

suspend fun DownloadImageToDiskCoroutine(task: DownloadImageTask, scheduler: ImageDownloadScheduler) {
        if (task.priority == 0L) {
            scheduler.enqueueTask(task, 0L)
        } else {
            if (ImageDownloadScheduler.pendingQueue.size <= 20 && ImageDownloadScheduler.pendingQueue.none { it::class.java == task::class.java && it.url == task.url }) {
                ImageDownloadScheduler.pendingQueue.add(task)
            }
        }
    }
