/*
 * Requests one task by id through the holder's api inside a trace span, logs the response's status
 * fields and returns the response, or null on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.network.FetchTaskResponse

private const val TAG = "AutoPick-TaskService"

suspend fun fetchTaskCoroutine(
    holder: AutoCutAgentTaskHolder,
    taskId: String
): FetchTaskResponse? {
    TraceLogger.begin("AutoCutAgentTaskService@c073.fetchTask\$2")
    return try {
        val response = holder.api.fetchTask(taskId)
        // Safe calls are needed because the response itself may be null, in which case every field
        // logs as null.
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[FetchTask] response: statusCode=${response?.effectiveStatusCode()}, statusMsg=${response?.effectiveStatusMessage()}, runningCnt=${response?.effectiveRunningCnt()}, hasDailyResource=${response?.effectiveHasDailyResource()}, hasMoreResource=${response?.effectiveHasMoreResource()}")
        response
    } catch (e: Exception) {
        ErrorLogHelper.logResult(LogTag.AUTO_PICK, TAG, "[FetchTask] request failed", e)
        // Any exception is logged and turned into null, so callers cannot tell a failed request
        // from a null response.
        null
    } finally {
        TraceLogger.end("AutoCutAgentTaskService@c073.fetchTask\$2")
    }
}
