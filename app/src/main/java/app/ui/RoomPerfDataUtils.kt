/*
 * Picks a task's timing start from room performance data.
 */
package app.ui

/**
 * 根据任务ID获取对应的计时起点
 * - 首次生成用 sendStartTime
 * - 重新生成用 regenerateStartTime
 */
internal fun RoomPerfData.getStartTime(taskId: String?): Long? {
    // A mismatched or null task ID yields null.
    return if (taskId == this.uuid) {
        if (this.isGenerateRetry) this.regenerateStartTime else this.sendStartTime
    } else null
}
