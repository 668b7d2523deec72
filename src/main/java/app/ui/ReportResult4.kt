/*
 * Outcome of one task report: a code where 0 means success, a message, and optional task data.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskDoneData

data class ReportResult(
    val type: Int, // 0 为成功
    val body: String?,
    val taskDoneData: TaskDoneData?,
)
