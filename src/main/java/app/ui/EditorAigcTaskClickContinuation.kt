/*
 * Handles a click on an editor AIGC async task. It marks the model as failed when the task failed
 * and reports the popup click and recall result. It then reports a draft click for every status,
 * with no routing by draft type.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** Suspend lambda inside `EditorProAIGCServiceImpl.onAsyncTaskClicked$1`. */
private suspend fun EditorAigcTaskClickContinuation(
    model: VideoPublishEditModel,
    status: AigcDraftDetails,
    draft: AwemeDraft,
    impl: AigcServiceImpl,
    activity: Activity
) {
    ALog.begin("EditorProAIGCServiceImpl@dfdd.onAsyncTaskClicked\$1\$1\$1")
    val manager = AsyncTaskManagerHolder.get()
    manager?.getTasks(model.creationId)
    when (status.status) {
        AigcTaskStatus.COMPLETE -> {
            if (AsyncTaskManagerHolder.get()?.current != null) {
                AsyncTaskReporter.reportSuccess(draft.id, true)
            }
        }
        AigcTaskStatus.FAILED -> {
            // Only FAILED sets this flag, and other statuses leave it unchanged.
            model.creativeModel.isAsyncTaskFailed = true
        }
        else -> {}
    }

    // The popup flag is "1" only for COMPLETE, and the same completion test is passed as the
    // boolean to reportRecallResult.
    impl.reportAsyncPopupClick(status, if (status.status == AigcTaskStatus.COMPLETE) "1" else "0", 2397)
    impl.reportRecallResult(2397, true, status.status == AigcTaskStatus.COMPLETE)

    DraftEventReporter.reportClick(activity, draft, true, model, 6, System.currentTimeMillis())

    ALog.end("EditorProAIGCServiceImpl@dfdd.onAsyncTaskClicked\$1\$1\$1")
}
