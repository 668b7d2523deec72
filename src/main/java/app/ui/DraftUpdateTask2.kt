/*
 * Loads the local draft for an async creation task, lets a subclass edit its NLE model, then
 * writes the model back and saves the draft. updateDraft skips finished tasks and looks up the
 * draft first in the draft store, then through the draft service. It restores an editor from the
 * cached model or the serialized data and calls updateNleSlots. Only when that returns true is the
 * edited data serialized back, the task's file recorded as a dependency if it exists, and the
 * draft saved.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

abstract class DraftUpdateTask2 {

    /**
     * Return true only when the editor was changed and the draft should be saved; false leaves the
     * stored draft untouched.
     */
    abstract fun updateNleSlots(editor: NLEEditor, task: CreationAsyncTaskInfo): Boolean

    suspend fun updateDraft(task: CreationAsyncTaskInfo) {
        val taskInfo = AsyncTaskManagerProvider.getManager()?.getTask(task.taskId)
        if (taskInfo?.status == "FINISHED") {
            return
        }
        val draftQuery = ServiceLocator30.getInstance()
            .getServices()
            .draftStore
            .queryLocalDraft(
                DraftQuery(CreativeInfo(task.creationId, 0, null))
            )
            ?: return
        AigcLogger.log("UpdateDraftTask queryDraft")
        val queryResult = ServiceLocator30.getInstance()
            .getServices()
            .draftService.queryDraft(
                DraftRestoreParams(DraftUpdateCallback(), draftQuery, DraftExtraInfo())
            )
        val draftModel = queryResult.editModel ?: return
        AigcLogger.log("UpdateDraftTask restoreUserDraft")
        val draftData = draftModel.nleData
        // With empty NLE data there is nothing to restore, so nothing is edited or saved.
        if (StringParser.isNotEmpty(draftData)) {
            NLE.loadNLELibrary(true, FeatureGateIota.isEnabled(), true)
            val nleEditor = NLEEditor()
            AigcLogger.log("UpdateDraftTask restore $draftData")
            // The cached model is reused only when the flag is on and the data is not marked
            // changed; otherwise the serialized string is parsed.
            if (DraftFeatureFlags.isNleEnabled() && !draftModel.nleDataChange && draftModel.nleModel != null) {
                nleEditor.LJIILJJIL(draftModel.nleModel)
            } else {
                nleEditor.LJIIL(draftData)
            }
            val result = updateNleSlots(nleEditor, task)
            if (result) {
                nleEditor.LJ()
                draftModel.nleData = nleEditor.LJIILL()
                if (DraftFeatureFlags.isNleEnabled()) {
                    draftModel.nleModel = nleEditor.LJIIIIZZ()
                    draftModel.nleDataChange = false
                }
                AigcLogger.log("UpdateDraftTask update NLE ${draftModel.nleData}")
                val path = task.param
                // A null, empty or unparseable path counts as no file, since any exception here
                // yields false.
                val isFileExists = if (path.isNullOrEmpty()) {
                    false
                } else {
                    try {
                        val realPath = if (path.startsWith("file://")) {
                            UriProtector.parse(path).path
                        } else {
                            path
                        }
                        LocalFile(realPath).exists()
                    } catch (e: Exception) {
                        false
                    }
                }
                if (isFileExists) {
                    draftModel.creativeModel.pugcTemplateData.magicDependencyRes.add(task.param)
                }
                // The save runs inside the log call, and only its success flag is logged.
                AigcLogger.log(
                    "UpdateDraftTask update Draft ${ServiceLocator30.getInstance()
                        .getServices().draftService.loadDraftForEdit(
                            DraftSaveParams(
                                draftModel,
                                DraftExtraInfo(25, "TEMPLATE_SAVE_DRAFT"),
                                false
                            ),
                            null
                        ).resultInfo.isSuc}"
                )
            }
        }
    }
}
