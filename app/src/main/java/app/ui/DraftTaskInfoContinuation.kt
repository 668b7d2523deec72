/*
 * Looks up the info for one server task through the async task manager and returns it unchanged,
 * with the query wrapped in begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

class DraftTaskInfoContinuation(
    private val manager: ICreationAsyncTaskManager,
    private val taskId: String,
) {

    suspend fun run(): Any? {
        TraceLogger.begin("DraftServiceImpl@2753.queryDraftByServerTaskId\$taskInfo\$1")
        val result = manager.queryTaskInfo(taskId)
        TraceLogger.end("DraftServiceImpl@2753.queryDraftByServerTaskId\$taskInfo\$1")
        return result
    }
}
