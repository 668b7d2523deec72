/*
 * Walks the task stream for this component's creationId and branches on each task's type, with no
 * status or id filter; any exception thrown while fetching or collecting is logged and not
 * rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal suspend fun EditorProAIGCComponent.restoreTaskSlotAssociations(publishEditModel: VideoPublishEditModel) {
    try {
        // With no manager there is nothing to restore, so the function returns without logging.
        val manager = AsyncTaskManagerProvider.get() ?: return
        val taskFlow = manager.getTaskFlow(creationId)
        taskFlow?.collect { task ->
            when (task.type) {
                TaskType.IMAGE_TO_VIDEO -> {
                }
                TaskType.REPLACE_CHARACTERS -> {
                }
                TaskType.REPLACE_OBJECT -> {

                }
                TaskType.AI_EXPANSION -> {}
                TaskType.AI_MATTING -> {}
                TaskType.AI_EFFECTS -> {}
                TaskType.AI_IDENTIFY_SKELETON -> {}
                TaskType.AI_IMAGE_TO_VIDEO -> {}
            }
        }
    } catch (e: Exception) {
        ToolsLog.e(AIGCLogger.ERROR, "EditorProAIGCComponent", "Error restoring task-slot associations: ${e.message}")
    }
}
