/*
 * Waits delayMillis, then starts the shared ActiveDaysManager2 task with DELAY_TASK unless
 * ActivityStack3 reports that delayed tasks are disabled, logging either outcome.
 */
package app.ui

import app.lambda.LogMessageLambda

/**
 * 协程：延时启动任务
 */
class DelayLaunchTaskJob(val delayMillis: Long) {

    suspend fun delayRunAppLaunchTask() {
        TraceSection.begin("ActiveDaysABManager@3cf.delayRunAppLaunchTask\$2")
        DelayHelper.delay(delayMillis)
        // Exceptions from the check or the start are logged instead of propagated, so the trace
        // end below still runs.
        try {
            val delayTaskDisabled = ActivityStack3.isDelayTaskDisabled()
            if (!delayTaskDisabled) {
                ActiveLogger.log("DelayTask", LogMessageLambda(11))
                ActiveDaysManager2.instance.value.start(LaunchInfo.DELAY_TASK)
            } else {
                ActiveLogger.log("DelayTask", LogMessageLambda(12))
            }
        } catch (e: Exception) {
            ActiveLogger.log("DelayTask", DelayTaskRunErrorLogger(e))
        }
        TraceSection.end("ActiveDaysABManager@3cf.delayRunAppLaunchTask\$2")
    }
}
