/*
 * Turns a create-task response into a child dispatch. A null task id reports error -47365;
 * otherwise a copy of the task info carrying that id is dispatched.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse

class EditorProT2VTaskStepRequest(
    private val response: CreateTaskResponse,
    private val task: EditorProT2VTask
) : AbstractRequest<Unit>() {
    override suspend fun request() {
        val taskId = response.taskId
        if (taskId == null) {
            // 创建任务中，创建任务失败
            task.reportError(-47365, "")
            return
        }

        task.dispatchChild(task.taskInfo.copy(taskId = taskId))
    }
}
