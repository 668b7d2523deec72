/*
 * Wraps handing a check-status response to the auto-cut task's progress handler in begin/end trace
 * markers, passing the response through unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.AutoCutAgentCheckStatusResponse

class AutoCutProgressRequestAction(
    val task: AutoCutServerTask2,
    val response: AutoCutAgentCheckStatusResponse,
) {
    suspend fun execute() {
        TraceLogger.begin("AutoCut2MAETask@5514.requestProgress\$2")
        val checkResult = response
        task.handleProgressResponse(checkResult)
        TraceLogger.end("AutoCut2MAETask@5514.requestProgress\$2")
    }
}
