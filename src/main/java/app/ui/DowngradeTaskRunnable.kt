/*
 * Runs a queued priority task through DowngradeManager. On core scenes while downgrading is
 * active, it first wraps the task as a high-priority async unit at the scroll-end stage and hands
 * it to DowngradeExecutor instead of running it directly. run wraps this in a trace section and
 * swallows only the exceptions that ExceptionFilter reports as ignorable.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

class DowngradeTaskRunnable(
    private val priorityTask: PriorityTask,
    private val tasks: CopyOnWriteArrayList<PriorityTask>
): Runnable {

    /**
     * 只针对核心场景，增加异步任务的策略.
     */
    private fun dispatchTask() {
        if (!DowngradeConfig.downgradeEnabled) {
            DowngradeManager.runDelayedTask(priorityTask, tasks)
        } else if (DowngradeManager.shouldDowngrade?.invoke() == true && priorityTask.scene.isCoreScene()) {
            DowngradeExecutor.executeDowngradeUnit(DowngradeTaskConfig().apply {
                stage = DowngradeScene.SCROLL_END
                async = true
                tag = priorityTask.tag
                priority = TaskPriority.HIGH_PRIORITY.type
                // The deferred action still ends in runDelayedTask, so the task is postponed, not
                // dropped.
                action =  { DowngradeManager.runDelayedTask(priorityTask, tasks) }
            })
        } else {
            DowngradeManager.runDelayedTask(priorityTask, tasks)
        }
    }

    override fun run() {
        TraceLogger.begin("DowngradeAbility@31d1.initCommonLogic\$2\$1\$1")
        kotlin.runCatching { dispatchTask() }.onFailure {
            if (ExceptionFilter.isIgnorable(it)) {
                return@onFailure
            }
            throw it
        }
        TraceLogger.end("DowngradeAbility@31d1.initCommonLogic\$2\$1\$1")
    }
}
