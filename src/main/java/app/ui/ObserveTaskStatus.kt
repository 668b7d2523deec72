/*
 * Collects the async task stream for this component's creationId and, for each failed task,
 * branches on the task type; a null manager or a null flow makes the call return without
 * collecting anything.
 */
package app.ui

internal suspend fun EditorProAIGCComponent.observeTaskStatus() {
    AsyncTaskManagerProvider.get()?.getTaskFlow(creationId)?.collect{ taskInfo ->
        if (taskInfo.creationId == creationId) {
            if (taskInfo.status == TaskStatus.FAILED) {
                when (taskInfo.type) {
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
        }
    }
}
