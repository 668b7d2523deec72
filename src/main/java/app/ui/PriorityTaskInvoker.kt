/*
 * Callable form of a DowngradeTaskConfig. A synchronous config runs its action at once. An async
 * config wraps the action in a PriorityTask and queues it in the stage's cache: in the top, high
 * or normal list, chosen by priority. The background flag is true unless the group is the main
 * thread, or the group is default and the call is made on the main looper.
 */
package app.ui

import android.os.Looper

internal class PriorityTaskInvoker(private val params: DowngradeTaskConfig) : () -> Unit {

    override operator fun invoke() {
        with(params) {
            if (!async) {
                action?.invoke()
            } else {
                val isExecuteInMainThread =
                    group == ThreadType.MAIN_THREAD.type || group == ThreadType.DEFAULT.type && Looper.myLooper() == Looper.getMainLooper()
                with(stage.getCache()) {
                    // A null action queues nothing.
                    action?.let { invoke ->
                        val priorityTask = PriorityTask(
                            priority,
                            stage,
                            tag,
                            invoke,
                            !isExecuteInMainThread
                        )
                        when (priority) {
                            TaskPriority.HIGH_PRIORITY.type -> {
                                highPriorityTasks.value.add(priorityTask)
                            }
                            TaskPriority.TOP_PRIORITY.type -> {
                                topPriorityTasks.value.add(priorityTask)
                            }
                            else -> {
                                // Normal tasks are inserted at index 0, so the most recently added
                                // one sits first.
                                normalTasks.value.add(0, priorityTask)
                            }
                        }
                    }
                }
            }
        }
    }
}
