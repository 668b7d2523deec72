/*
 * While the task status is STARTED, this maps the current step and the wrapper's parent progress
 * onto an overall percentage. It also refreshes async status, server task id and duration, then
 * polls once per second until progress reaches 100.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import kotlinx.coroutines.delay

suspend fun AbstractParentTask<TaskInput, AbsTaskOutput>.loopRefreshProgress() {
    while (taskInfo.status == "STARTED") {
        // Steps map to bands: SERVER spans 5 to 95 and DOWNLOAD 95 to 99. For example, parent
        // progress 50 during SERVER gives 5 + 45 = 50. Unlisted steps keep the stored progress.
        val newProgress = when (taskInfo.step) {
            "IMAGE_UPLOAD" -> 5
            "VIDEO_UPLOAD" -> (wrapper?.getParentInfo()?.progress ?: 0) * 5 / 100
            "COMPOSITION" -> (wrapper?.getParentInfo()?.progress ?: 0) * 5 / 100
            "SERVER" -> 5 + ((wrapper?.getParentInfo()?.progress ?: 0) * 0.90).toInt()
            "DOWNLOAD" -> 95 + ((wrapper?.getParentInfo()?.progress ?: 0) * 0.04).toInt()
            else -> taskInfo.progress
        }
        val newDurationMillis = computeDurationMillis(newProgress)
        val newAsyncStatus = wrapper?.getParentInfo()?.asyncStatus ?: "SYNC"
        // An already stored server task id wins, and the wrapper's id only fills an empty one.
        val newServerTaskId = taskInfo.serverTaskId.orEmpty().ifEmpty { wrapper?.getParentInfo()?.serverTaskId.orEmpty() }

        updateTaskInfoLocked(taskInfo.copy(asyncStatus = newAsyncStatus, progress = newProgress, serverTaskId = newServerTaskId, durationMillis = newDurationMillis))
        if (taskInfo.progress < 100) {
            delay(1000)
        } else {
            break
        }
    }
}
