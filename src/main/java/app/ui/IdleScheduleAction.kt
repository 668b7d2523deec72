/*
 * Hands the fetch task to IdleTaskScheduler as an idle background job named
 * FetchABScheduleTaskIdle, with a delay of 3000.
 */
package app.ui

import kotlin.jvm.functions.Function0

class IdleScheduleAction(task: FetchABScheduleTask) : Function0<kotlin.Unit> {
    val runnable: Runnable = task

    override fun invoke() {
        val r = runnable
        val delayMs = 3000

        // 空闲时 延迟 拉取
        val runTask = { r.run() }
        IdleTaskScheduler.schedule(
                IdleTaskConfig(
                    "FetchABScheduleTaskIdle", true,
                    TaskType.IDLE_BG,
                    delayMs
                ),
                null,
                { runTask() }
            )
    }
}
