/*
 * Holds a filtered list of activity tasks and reports progress for the first of them. updateTasks
 * sets its configuration keys before loading tasks, and setTaskList replaces the stored list with
 * a filtered copy. reportTaskProgress builds a TaskInfo from the first task and the entrance
 * string, then sends it through a retrying observable that reports to TaskReportObserver. The
 * shared instance comes from the synchronized lazyHelper, and ShareActions2 reads its task list
 * from there.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.ActivityTask
import com.bytedance.touchpoint.api.model.Item
import com.bytedance.touchpoint.api.model.TaskInfo
import kotlin.jvm.internal.LambdaInvoker

/**
 * 活动任务管理器。
 */
class ActivityTaskManager : ActivityTaskController() {

    override fun needsConfigCheck(): Boolean = false
    override fun supportsReporting(): Boolean = false

    override fun updateTasks(tasks: List<ActivityTask>) {
        configure("incentive_share_task", "current_task_time", "task_total_time", "", "background_task_date", "task_total_time")
        loadTasks(tasks)
    }

    override fun setTaskList(tasks: List<ActivityTask>) {
        // The stored list is whatever PendantDismissCounter.filterTasks returns for 17 and the
        // given tasks, so later reads see only the filtered tasks.
        this.tasks = PendantDismissCounter.filterTasks(17, tasks)
    }

    fun reportTaskProgress(progress: Long, triggerSource: String, entrance: String) {
        if (tasks.isEmpty()) return
        val task = ListProtector.get(tasks, 0)

        val category = task.taskType
        val eventKey = task.taskKey
        val reportItem = Item(category, eventKey, "", triggerSource, progress, 0, System.currentTimeMillis())
        val items = arrayListOf(reportItem)
        // Maps the entrance to a numeric code: "homepage" gives 1, "feed_detail" gives 2 and
        // "gameplay_detail" gives 3; any other value, such as "search", gives 0.
        val entranceCode = when (entrance) {
            "homepage" -> 1
            "gameplay_detail" -> 3
            "feed_detail" -> 2
            else -> 0
        }
        val taskInfo = TaskInfo(category, eventKey, entranceCode, items)
        // findActiveTask returns the same first element read above, so nothing is sent when the
        // list is empty or that task has a null taskKey.
        val activeTask = findActiveTask() ?: return
        val taskKey = activeTask.taskKey ?: return

        val firstHandler = LambdaInvoker.get(264)
        val secondHandler = LambdaInvoker.get(263)
        // 确保上报接口已初始化
        taskApi.value

        // The report is retried under RetryWithDelay2(2, 3000L), subscribed on MainScheduler and
        // observed on MainScheduler2, and both handlers go to TaskReportObserver with the task
        // key.
        TimerObservable.from(UnregisteredWarning2(taskKey, taskInfo))
            .retryWhen(RetryWithDelay2(2, 3000L))
            .subscribeOn(MainScheduler.get())
            .observeOn(MainScheduler2.get())
            .subscribe(TaskReportObserver(taskKey, firstHandler, secondHandler))
    }

    override fun findActiveTask(): ActivityTask? {
        val list = tasks
        // A null or empty list gives null rather than an index failure.
        if (list.isNullOrEmpty()) return null
        return ListProtector.get(list, 0)
    }

    companion object {
        @JvmField
        val lazyHelper: LazyValue<ActivityTaskManager> = LazyFactory2.create(LazyMode.SYNCHRONIZED, DataModelFactory())
    }
}
