/*
 * Runs one unit of page work once every dependency task, found by class in
 * PageTaskManager.allTask, has reached SUCCESS and its own status is still UNSCHEDULED. run()
 * marks the task RUNNING, then passes execute() a callback built from two objects bound to this
 * task. If execute throws an Exception, the second of those objects is invoked. updateStatus acts
 * only on real changes, notifies listeners for every state except RUNNING, and tracks each change
 * as an event. A Throwable escaping run is rethrown unless ExceptionFilter reports it as handled.
 */
package app.ui

import kotlin.jvm.internal.AwS392S0200000_33
import kotlin.jvm.internal.AwS560S0100000_33
import org.json.JSONObject

abstract class PageTask2(
    val taskGroup: TaskGroup,
    val priority: Int,
    val onMainThread: Boolean,
    val delayTime: Long,
    val keepStatus: Boolean,
    val dependencies: List<Class<out PageTask2>>,
) : Runnable {

    /**
     * Defaults are priority 1, no delay, keepStatus false and no dependencies.
     */
    constructor(taskGroup: TaskGroup, onMainThread: Boolean) : this(taskGroup, 1, onMainThread, 0L, false, ArrayList())

    @Volatile
    var status: TaskStatus11 = TaskStatus11.UNSCHEDULED
        private set

    val listeners = mutableSetOf<TaskStatusListener2>()

    var retries = 3

    /**
     * Setting the status it already has does nothing: no listener call and no event.
     */
    fun updateStatus(newStatus: TaskStatus11) {
        val previous = status
        if (previous != newStatus) {
            status = newStatus
            when (newStatus) {
                TaskStatus11.UNSCHEDULED -> listeners.forEach { it.onUnscheduled() }
                // listeners are not notified while running
                TaskStatus11.RUNNING -> {}
                TaskStatus11.SUCCESS -> listeners.forEach { it.onSuccess() }
                TaskStatus11.ERROR -> listeners.forEach { it.onError() }
            }
            EventTracker28.track(EVENT_NAME, JSONObject().apply {
                put("task_name", this@PageTask2.javaClass.simpleName)
                put("task_group", taskGroup.name)
                put("on_main_thread", onMainThread)
                put("status", newStatus.name)
            })
        }
    }

    abstract fun execute(callback: AwS392S0200000_33)

    fun isReady(): Boolean {
        // A dependency class with no matching task in allTask gives null, which never equals
        // SUCCESS, so the task can never be ready. An empty dependency list passes.
        val dependenciesSuccess = dependencies.all { c ->
            PageTaskManager.allTask.find { it.javaClass == c }?.status == TaskStatus11.SUCCESS
        }
        // Requiring UNSCHEDULED stops a running or finished task from being started again.
        return dependenciesSuccess && status == TaskStatus11.UNSCHEDULED
    }

    override fun run() {
        TraceLogger.begin("ECPageTask@63c1.run")
        try {
            if (isReady()) {
                updateStatus(TaskStatus11.RUNNING)
                val success = AwS560S0100000_33(this, 1829)
                val error = AwS560S0100000_33(this, 1828)
                try {
                    execute(AwS392S0200000_33(success, error, 23))
                } catch (t: Exception) {
                    // An exception thrown synchronously by execute goes to the second callback
                    // object instead of leaving run.
                    error.invoke()
                }
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceLogger.end("ECPageTask@63c1.run")
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append(this@PageTask2.javaClass.simpleName)
            append(": taskGroup-").append(taskGroup)
            append(", priority-").append(priority)
            append(", onMainThread-").append(onMainThread)
            append(", delayTime-").append(delayTime)
            append(", status-").append(status.name)
            append(", dependencies-").append(dependencies)
        }.toString()
    }

    companion object {
        private const val EVENT_NAME = "ec_page_task_execute_result"
    }
}
