/*
 * Runs as a suspending extension on the handler and uses its managerProvider; it does nothing when
 * no manager or task is found.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

/**
 * 收到 inner push 后查询对应任务；若为 EFFECT_AIGC 任务且状态既非 FINISHED 也非 STARTED，则移除该任务。
 */
suspend fun AIGCArchAlveVexHandler.acceptMessage(inner: AIGCOfflineAlveVexMessage) {
    val manager = managerProvider.value ?: return
    val task = manager.queryTask(inner.serverTaskId) ?: return
    // The status match is exact and case-sensitive, so any other status string leads to removal.
    if (task.source == Source.EFFECT_AIGC &&
        !listOf(
            "FINISHED",
            "STARTED"
        ).contains(task.status)
    ) {
        // Removes the task by its local taskId, not by the push's serverTaskId, under the label
        // "Inner Push".
        manager.removeTasks("Inner Push", listOf(task.taskId))
    }
}
