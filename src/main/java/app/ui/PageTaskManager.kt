package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.preloader.ECMallPreloadPdpResourceTask
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceTask
import com.ss.android.ugc.aweme.ecommerce.taskmanger.DemoTask
import kotlin.jvm.internal.AFwS272S0000000_33
import lambdas.DispatchingLambda49
import lambdas.TaskRunnable
import org.json.JSONObject

object PageTaskManager {
    val allTask: List<PageTask2> by lazy { listOf<PageTask2>(ECMallPreloadPdpResourceTask(), EcOperationResourceTask(), DemoTask()) }
    val taskTimestamps = mutableMapOf<TaskGroup, Long>()
    val executor = ExecutorHolder11.get()

    fun reportScheduleResult(tasks: List<PageTask2>) {
        val running = tasks.firstOrNull { it.status == TaskStatus11.RUNNING }
        if (running != null) {
            return
        }
        val unfinished = tasks.firstOrNull { it.isReady() }
        if (unfinished != null) {
            return
        }
        val taskGroup = tasks.first().taskGroup
        val costTime = System.currentTimeMillis() - (taskTimestamps[taskGroup] ?: 0L)
        val success = tasks.all { it.status == TaskStatus11.SUCCESS }
        val queueStatus = if (success) "success" else if (tasks.any { it.status == TaskStatus11.UNSCHEDULED }) {
            if (tasks.any { it.status == TaskStatus11.ERROR }) "failed" else "stopped"
        } else "unknown"
        val taskList = tasks.joinToString("; ", transform = AFwS272S0000000_33.`get$arr$`(267))
        EventTracker28.track(EVENT_SCHEDULE_RESULT, JSONObject().apply {
            put("task_group", taskGroup.name)
            put("queue_status", queueStatus)
            put("cost_time", costTime)
            put("task_list", taskList)
        })
    }

    fun scheduleDelayedTasks(tasks: List<PageTask2>) {
        tasks.filter { it.isReady() }.forEach { task ->
            val delayTime = task.delayTime - (System.currentTimeMillis() - (taskTimestamps[task.taskGroup] ?: 0L))
            val sleepTime = if (delayTime < 0) 0L else delayTime
            DelayedTaskRunner.postDelayed(sleepTime, TaskRunnable(task, 126))
        }
    }

    private const val EVENT_SCHEDULE_RESULT = "ec_page_task_manager_scheduled_result"

    fun schedule(taskGroup: TaskGroup) {
        val tasks = allTask.filter { it.taskGroup == taskGroup }.sortedWith(DispatchingLambda49(16))
        if (tasks.isEmpty()) {
            return
        }
        taskTimestamps[taskGroup] = System.currentTimeMillis()
        val batch = TaskBatch(tasks)
        tasks.forEach { task ->
            if (!task.keepStatus) {
                task.updateStatus(TaskStatus11.UNSCHEDULED)
                task.retries = 3
            }
            task.listeners.add(batch)
        }
        reportScheduleResult(tasks)
        scheduleDelayedTasks(tasks)
    }
}
