/*
 * Runs one PriorityTask from its list. It either runs the task now through
 * ThreadPoolHolder.runDelayedTask, or, when scroll downgrade is on and shouldDowngrade says yes,
 * reschedules it through TaskScheduler as a delayed high-priority job on the SCROLL_END stage.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS398S0200000_4

class DowngradeTask(
    @JvmField val task: PriorityTask,
    @JvmField val list: CopyOnWriteArrayList<PriorityTask>
) : Runnable {

    override fun run() {
        TraceSection.begin("DowngradeAbility@31d1.initCommonLogic\$1\$1\$1")
        try {
            executeWithDowngrade()
        } catch (throwable: Throwable) {
            // Throwables that ExceptionFilter.handle reports as handled are swallowed, and any
            // other throwable propagates.
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable
            }
        }
        TraceSection.end("DowngradeAbility@31d1.initCommonLogic\$1\$1\$1")
    }

    fun executeWithDowngrade() {
        if (DowngradeTimeouts.scrollDowngradeEnabled.value) {
            val shouldDowngrade = ThreadPoolHolder.shouldDowngrade
            if (shouldDowngrade != null && shouldDowngrade()) {
                val builder = TaskBuilder()
                val currentTask = task
                val currentList = list
                builder.stage = SceneType2.SCROLL_END
                builder.delayed = true
                // Copying the task's tag lets TaskScheduler record the rescheduled job under the
                // same name.
                builder.tag = currentTask.tag
                builder.priority = TaskPriority.HIGH_PRIORITY.type
                builder.action = AwS398S0200000_4(currentTask, currentList, 3)
                TaskScheduler.schedule(builder)
                // Returning here keeps runDelayedTask from also running the task in this pass.
                return
            }
        }
        ThreadPoolHolder.runDelayedTask(task, list)
    }
}
