/*
 * Finishes a playground task: the draft service completes the draft, the loaded draft's flow data
 * is copied into its creative model, the draft is saved again and submission starts on the IO
 * dispatcher. The draft reference must already hold a draft.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun completeAiPlayground(
    taskInfos: List<DraftTask>,
    mediaModel: EditorProAIGCMediaItemModel,
    draftRef: Ref.ObjectRef<AwemeDraft>
): Job {
    val draftService = PlaygroundDraftServiceLocator.getDraftService()
    draftService?.completeDraft(taskInfos, mediaModel)

    val draft = draftRef.element
    val flowData = draft.editInfo.creativeFlowData
    // Only copies when edit info carries flow data, so an existing model value otherwise stays.
    if (flowData != null) {
        draft.creativeModel.creativeFlowData = flowData
    }

    // Failures while saving the draft are ignored.
    runCatching {
        val service = PlaygroundDraftServiceLocator.getDraftService()
        service?.createDraft(
            taskId = draftRef.element.getDraftId(),
            inputUrl = mediaModel.mediaFilePath,
            shootWay = draftRef.element.editInfo.shootWay,
            creativeModel = draftRef.element.creativeModel,
            videoCoverPath = draftRef.element.editInfo.videoCoverPath
        )
    }

    // The job runs in a fresh scope, so cancelling the caller does not cancel submission.
    return CoroutineScope(AppDispatchers.ioDispatcher).launch {
        AIPlaygroundDraftSubmitter(draftRef).invoke(this)
    }
}
