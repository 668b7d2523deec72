/*
 * Finishes an AI live photo task on a backup draft. The function looks up the task, tags the slot
 * with its id, and lets AiLiveDraftDataManager finish the update. It then copies progress and last
 * status from the client model and reports the draft status, all inside a trace span that finally
 * always closes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

suspend fun updateBackUpDraftForAILive(taskInfoId: String, slot: NLETrackSlot, nleEditor: NLEEditor, draft: AwemeDraft, clientAiLivePhotoModel: AILivePhotoModel) {
    TraceLogger.begin("AILiveDraftHelper@dc9c.updateBackUpDraftForAILive\$1")
    try {
        // Without a manager or task info, it returns before touching the slot or draft; the
        // finally block still ends the trace.
        val taskManager = AsyncTaskManagerProvider.get() ?: return
        val taskInfo = taskManager.queryTaskInfo(taskInfoId) ?: return
        AIGCSlotUtils.setTaskId(slot, taskInfoId)
        AiLiveDraftDataManager(
            nleEditor,
            draft
        ).finishUpdate(taskInfo)

        // These fields are assigned after finishUpdate, so the client values replace whatever
        // finishUpdate left in them.
        draft.creativeModel.aiLivePhotoModel.apply {
            progressModel = clientAiLivePhotoModel.obtainProgressModel()
            lastStatus = clientAiLivePhotoModel.lastStatus
        }

        val updateManager = AsyncTaskManagerProvider.get()
        if (updateManager != null && updateManager.draftStatusListener() != null) {
            AiLiveStatusUpdater.reportStatus(draft.draftId, true)
        }
    } finally {
        TraceLogger.end("AILiveDraftHelper@dc9c.updateBackUpDraftForAILive\$1")
    }
}
