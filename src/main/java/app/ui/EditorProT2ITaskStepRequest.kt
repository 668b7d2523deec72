/*
 * Turns a create-task response into a child dispatch. A missing task id reports error -47365;
 * otherwise the task info is copied with that id.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse

class EditorProT2ITaskStepRequest(
    private val response: CreateTaskResponse,
    private val task: EditorProT2ITask,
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
