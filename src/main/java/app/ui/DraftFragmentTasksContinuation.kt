/*
 * Loads a task's draft through the fragment's view model, resolves its cover path into the shared
 * reference and then waits for the task. The cover comes from the draft's edit info, then the task
 * info, then a cover generated from the draft's edit model.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import kotlin.jvm.internal.Ref

private suspend fun DraftFragment.draftFragmentTasks(
    draftRef: Ref.ObjectRef<AwemeDraft>,
    coverPathRef: Ref.ObjectRef<String>,
    taskInfo: AsyncTaskInfo
): Any? {
    draftRef.element = viewModel.draftRepository.getDraft(taskInfo.creationId)
    // Starts empty, so a missing draft leaves an empty cover path.
    coverPathRef.element = ""
    draftRef.element?.let { draft ->
        coverPathRef.element = draft.editInfo.videoCoverPath ?: taskInfo.coverPath
        if (coverPathRef.element.isNullOrBlank()) {
            coverPathRef.element = taskInfo.coverPath
        }
        // A null cover path fails this check, so generation runs only when an empty string
        // remains.
        if (coverPathRef.element?.length == 0) {
            val model = CreationServiceLocator.getService().getEditService().toEditModel(draft)
            if (CreationServiceLocator.getService().getEditService().checkModel(model, -1)) {
                // A null or empty generated path keeps the empty cover.
                CoverCreationManager.getCoverPath(model, 0)?.takeIf { StringChecks.isNotEmpty(it) }?.let {
                    coverPathRef.element = it
                }
            }
        }
    }

    val asyncTaskManager = AsyncTaskManagerHolder.getManager() ?: return null
    return asyncTaskManager.awaitTask(taskInfo.creationId)
}
