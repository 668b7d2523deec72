/*
 * Finds the status entry for one task in a tasks-detail response and passes it to the
 * text-to-video task. If no entry matches, it may fall back to the first entry, and otherwise it
 * reports an error to the task.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.TasksDetailResponse

internal suspend fun EditorProT2VProgressCoroutine(response: TasksDetailResponse, ni: EditorProT2VTask, taskId: String): Unit? {
            var detail = response.taskStatuses.firstOrNull { taskDetail ->
                taskDetail.taskId == taskId
            }
            // When the id check is removed, fall back to the first reported task
            if (ExperimentSettings.getPrimaryProvider().getBooleanValue(
                    31744,
                    "studio_enable_ai_create_remove_task_id_check",
                    true,
                    false
                ) && detail == null
            ) {
                detail = response.taskStatuses.firstOrNull()
            }
            if (detail == null) {
                ni.handleError(
                    -47367,
                    "task detail null",
                    null
                )
                // Returning null instead of Unit tells the caller that no detail was handled; the
                // task has already received the error.
                return null
            }
            ni.handleTaskDetail(detail)
            return Unit
        }
