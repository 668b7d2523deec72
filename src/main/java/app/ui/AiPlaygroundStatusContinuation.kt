/*
 * Loads the draft for the task's creation id into the shared reference, then suspends until the
 * async task manager finishes that task.
 */
package app.ui

import kotlin.jvm.internal.Ref
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

private suspend fun AiPlaygroundParams.aiPlaygroundStatus(
    draftRef: Ref.ObjectRef<AwemeDraft>,
    taskInfo: AsyncTaskInfo
): Any? {
    draftRef.element = getDraft(taskInfo.creationId)
    // Returns null without waiting when no manager exists, but the draft is already loaded.
    val asyncTaskManager = AsyncTaskManagerHolder.getManager() ?: return null

    return asyncTaskManager.awaitTask(taskInfo.creationId)
}
