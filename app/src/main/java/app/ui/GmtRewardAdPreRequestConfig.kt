/*
 * Groups a scene with its task requests and serializes only the tasks to JSON text.
 */
package app.ui

import org.json.JSONObject

data class GmtRewardAdPreRequestConfig(
    val scene: TaskType,
    val tasks: List<TaskRequestData>
) {
    fun toJsonString(): String {
        val taskObj = JSONObject()
        for (task in this.tasks) {
            // The map is keyed by taskId, so a repeated taskId keeps only the last task's index.
            taskObj.put(task.taskId, task.index)
        }
        return ViewUtils5.toJsonString(taskObj)
    }
}
