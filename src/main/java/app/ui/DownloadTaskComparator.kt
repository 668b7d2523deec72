/*
 * Orders download tasks by ascending priority, then by earlier createdTime, so priority 0 sorts
 * before priority 1.
 */
package app.ui

object DownloadTaskComparator : Comparator<DownloadImageTask> {
    override fun compare(task1: DownloadImageTask, task2: DownloadImageTask): Int {
        if (task1.priority != task2.priority) {
            return task1.priority.compareTo(task2.priority)
        } else {
            return task1.createdTime.compareTo(task2.createdTime)
        }
    }
}
