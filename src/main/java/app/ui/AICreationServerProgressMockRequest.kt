/*
 * Hands a polled task detail to its ServerProgressTask; a null detail instead reports
 * client-business error -47367 and skips handling.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail

internal class AICreationServerProgressMockRequest(
    private val detail: TaskDetail?,
    private val task: ServerProgressTask
) : AbstractRequest<Unit>() {
    override suspend fun request() {
        if (detail == null) {
            // 轮询接口，失败
            task.reportError(-47367, "mock detail null", errorCategory = ErrorCategory.CLIENT_BUSINESS.value)
            return
        }

        task.handleDetail(detail)
    }
}
