/*
 * Hands a polled task detail to its ServerProgressTask; a null detail ends the request quietly,
 * with no error reported.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail

internal class AICreationServerProgressRequest(
    private val detail: TaskDetail?,
    private val task: ServerProgressTask
) : AbstractRequest<Unit>() {
    override suspend fun request() {
        if (detail == null) {
            // 轮询接口，失败
            return
        }

        task.handleDetail(detail)
    }
}
