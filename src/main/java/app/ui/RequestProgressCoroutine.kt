/*
 * Polls the manager's current AIGC task while polling is active: it fetches the task list on the
 * IO dispatcher, then reads the first task's status, wait time and completion percentage.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun SocialAvatarProgressPoller.requestProgress() {
    // Returns before any request once polling has stopped.
    if (!isPolling) return
    val statusCodes = manager.statusCodes
    val taskId = manager.currentTaskId
    // async followed at once by await on a new IO scope suspends the caller until the fetch ends.
    val response: AIGCTaskResponse? = CoroutineScope(Dispatchers.IO).async {
        statusCodes.getAIGCTaskList(taskId)
    }.await()
    if (response != null) {
        if (response.taskStatusList?.findFirstTask()?.status != 2) {
            if (response.taskStatusList?.findFirstTask()?.status != 1 && isTaskFailed(response)) {
            }
        }
    }
    if (response != null) {
        response.taskStatusList?.findFirstTask()?.waitingTimeMs?.toLong()
        if (!isTaskFailed(response)) {
            response.taskStatusList?.findFirstTask()?.completePercentage?.toFloat()
        }
    }
    throw NullPointerException()
}
