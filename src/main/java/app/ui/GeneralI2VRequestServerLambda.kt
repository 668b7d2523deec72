/*
 * Handles the server's answer for a general image-to-video task. It replaces the task info with a
 * copy of the draft that holds the server task id, then reports a successful result for
 * effect-sourced tasks while an experiment is on.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchSeparatePollingTaskFromServerTaskExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse

/**
 * Unlike the edit flow, a missing task id is not reported here. It is replaced with a default and
 * the update goes ahead.
 */
suspend fun generalI2VRequestServerLambda(task: GeneralI2VServerTask, response: CreateTaskResponse): Unit {
    TraceSection.begin("GeneralI2VServerTask@4e5.stepRequestServer${'$'}5")
    // copy of the draft task info with the server task id set
    task.updateTaskInfo(
      TaskInfo.copyWithDefaults(
        task.draftTask,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        10,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        0L,
        response.taskId ?: "",
        0L,
        null,
        null,
        null,
        0,
        null,
        266338175
    ))

    // Both conditions must hold. Tracking happens after the update, so it runs with task info that
    // already holds the server id.
    if (task.draftTask.source == Source.EFFECT_AIGC && AigcArchSeparatePollingTaskFromServerTaskExperiment.isEnabled()) {
        task.trackTaskResult(true)
    }
    // There is no early return, so this always closes the section opened at the start.
    TraceSection.end("GeneralI2VServerTask@4e5.stepRequestServer${'$'}5")
}
