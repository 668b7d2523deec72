/*
 * Records a watch duration against a task and passes the resulting flag to the main thread,
 * between trace begin and end markers.
 */
package app.ui

import Y.ARunnableS1S1120000_30

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

class CheckCompletedTasksCoroutine(
    private val task: BaseIncentiveTask,
    private val watchDuration: Long,
    private val notifyFlag: Boolean,
    private val tag: String,
    private val progress: TaskProgress3
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.checkAndHandleCompletedTasks\$1\$1")
        val result: Boolean = TaskManagerV2.updateTaskStatus(task, watchDuration)
        val handler = WatchDurationTracker2.getMainHandler()
        // The runnable receives the tag, the shared progress record, the update result and the
        // notify flag, and is handed to the main handler.
        ViewUtils5.postRunnable(handler, ARunnableS1S1120000_30(tag, progress, result, notifyFlag, 1))
        TraceLogger.end("TaskWatchLiveDurationTracker@186.checkAndHandleCompletedTasks\$1\$1")
    }
}
