/*
 * Fetches the task info for one creation id from the given manager and returns it unchanged, with
 * the suspending call wrapped in begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

suspend fun getTaskInfoCoroutine(manager: ICreationAsyncTaskManager, creationId: String): CreationAsyncTaskInfo? {
    TraceLogger.begin("BaseAITheaterPushProcessor@ebee.getTaskInfo$1$1")
    val result = manager.getTaskInfo(creationId)
    TraceLogger.end("BaseAITheaterPushProcessor@ebee.getTaskInfo$1$1")
    return result
}
