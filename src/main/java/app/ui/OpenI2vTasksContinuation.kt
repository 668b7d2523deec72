/*
 * Fetches the draft for a task's creation id, picks its cover from edit info, task info or a
 * generated cover, stores both in the shared references, then suspends until the task manager
 * finishes the task.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.Ref

private suspend fun AiPlaygroundParams.openI2vTasks(
    draftRef: Ref.ObjectRef<AwemeDraft>,
    coverPathRef: Ref.ObjectRef<String>,
    taskInfo: AsyncTaskInfo
): Any? {
    draftRef.element = getDraft(taskInfo.creationId)
    coverPathRef.element = ""
    draftRef.element?.let { draft ->
        coverPathRef.element = draft.editInfo.videoCoverPath ?: taskInfo.coverPath
        // Catches a blank but non-null edit-info cover, which the elvis above lets through.
        if (coverPathRef.element.isNullOrBlank()) {
            coverPathRef.element = taskInfo.coverPath
        }
        if (coverPathRef.element?.length == 0) {
            val model = CreationServiceLocator.getService().getEditService().toEditModel(draft)
            if (CreationServiceLocator.getService().getEditService().checkModel(model, -1)) {
                CoverCreationManager.getCoverPath(model, 0)?.takeIf { StringChecks.isNotEmpty(it) }?.let {
                    coverPathRef.element = it
                }
            }
        }
    }

    // Without a task manager this returns null, though both references are already filled.
    val asyncTaskManager = AsyncTaskManagerHolder.getManager() ?: return null
    return asyncTaskManager.awaitTask(taskInfo.creationId)
}
