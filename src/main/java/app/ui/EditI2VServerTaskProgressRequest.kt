/*
 * Passes a polled task detail to its EditI2VServerTask, or reports error -47367 and stops when the
 * detail is null.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail

internal class EditI2VServerTaskProgressRequest(
    private val detail: TaskDetail?,
    private val task: EditI2VServerTask
) : AbstractRequest<Unit>() {
    override suspend fun request() {
        if (detail == null) {
            // 轮询接口，失败
            task.reportError(-47367, "task detail null")
            return
        }

        task.handleTaskDetail(detail)
    }
}
