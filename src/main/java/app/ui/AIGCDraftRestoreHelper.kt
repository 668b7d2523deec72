/*
 * Applies the outcome of an asynchronous creation task to a saved draft and restores offline AIGC
 * state. processTaskInfo branches on the task's status string. Started, stopped and failed tasks
 * go to an AiLiveDraftDataManager built per call. Finished tasks are dispatched by source: AI live
 * photo progress is applied, or the task's video file is placed on the editor's main track for
 * EFFECT_AIGC. The branches that change the editor copy nleEditor.LJIILL() back into the draft.
 * restoreOfflineAigcModel runs its IO work only while the draft's offline flag is unset, then sets
 * the flag and the active workflow task id between two IO steps.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.withContext

object AIGCDraftRestoreHelper {

    /**
     * 处理异步任务状态
     */
    @JvmStatic
    fun processTaskInfo(nleEditor: NLEEditor, taskInfo: CreationAsyncTaskInfo, draft: AwemeDraft) {
        // The manager is built from the same editor and draft that the branches below mutate, so
        // its updates and the direct draft writes act on one state.
        val manager = AiLiveDraftDataManager(nleEditor, draft)

        // Status is matched as a plain string; any value other than the four listed skips every
        // branch, and only the closing log runs.
        when (taskInfo.status) {
            "STARTED", "STOPPED" -> {
                // Unlike the FINISHED and FAILED branches, this one does not write
                // nleEditor.LJIILL() back into the draft.
                manager.onTaskResultReady(draft.creativeModel, taskInfo)
            }
            "FINISHED" -> {
                when (taskInfo.source) {
                    Source.EDIT_AI_LIVE_PHOTO -> {
                        // With a bindMixMaterial on the progress model, only updateProgress runs
                        // and the draft's editor model is left as it was; without one,
                        // finishUpdate runs and the draft then takes nleEditor.LJIILL().
                        if (draft.creativeModel.aiLivePhotoModel.obtainProgressModel().bindMixMaterial != null) {
                            manager.updateProgress(draft.creativeModel, taskInfo)
                        } else {
                            manager.finishUpdate(taskInfo)
                            draft.setEditorModel(nleEditor.LJIILL())
                        }
                    }
                    // The labelled run lets the null checks below leave only this branch through
                    // return@restore, so the status report after the inner when still runs.
                    Source.EFFECT_AIGC -> run restore@{
                        val nleModel = nleEditor.LJIIIIZZ() ?: return@restore
                        // prepareModel runs only while the crash guard flag is enabled.
                        if (DraftSingleImageCrashGuard.isDraftSingleImageCrashGuardEnabled()) {
                            EditorProNleUtils.prepareModel(nleModel)
                        }
                        val mainTrack = nleModel.getMainTrack() ?: return@restore
                        // The new slot holds an empty video segment and starts at the main track's
                        // measured end time. For example, a measured end of 5000 gives a start of
                        // 5000. It is added to the track only if the file can be read.
                        val newSlot = NLETrackSlot().apply {
                            val clip = NLESegmentVideo()
                            clip.LJIJJ(NLEResourceAV())
                            LJJIZ(clip)
                            startTime = mainTrack.getMeasuredEndTime()
                        }
                        ToolsLog.info(
                            AigcLogTags.DEFAULT,
                            "DraftAIGCRestoreHelper",
                            "updateNLEForShootingAIGC: taskParam ${taskInfo.param}"
                        )
                        // taskInfo.param is passed as a video file path; when getVideoFileInfo
                        // returns null, neither the model nor the draft is changed, and the
                        // offline flag stays unset.
                        val videoFileInfo = VEUtils.getVideoFileInfo(taskInfo.param)
                        if (videoFileInfo != null) {
                            ToolsLog.info(
                                AigcLogTags.DEFAULT,
                                "DraftAIGCRestoreHelper",
                                "updateNLEForShootingAIGC: videoInfo $videoFileInfo"
                            )
                            // The slot is added before applyVideoInfo, which derives its end time
                            // from the startTime set above.
                            mainTrack.LIZIZ(newSlot)
                            AIGCSlotUtils.applyVideoInfo(newSlot, taskInfo.param)
                            // The main track is read again from the editor, and its first slot, if
                            // any, gets a deep-cloned segment whose LIZIZ() object takes the
                            // file's width and height; index 0 need not be the slot added above.
                            val nleModel = nleEditor.LJIIIIZZ()
                            nleModel?.getMainTrack()?.let {
                                (it.LJIILLIIL().getOrNull(0) as? NLETrackSlot)?.apply {
                                    val segmentWrapper = NLESegmentVideo.LJJIIZ(this.LJIJJLI()?.deepClone())
                                    segmentWrapper?.LIZIZ()?.also {
                                        it.LJIILIIL(videoFileInfo.width)
                                        it.LJII(videoFileInfo.height)
                                    }
                                    this.LJJIZ(segmentWrapper)
                                }
                            }
                            ToolsLog.info(
                                AigcLogTags.DEFAULT,
                                "DraftAIGCRestoreHelper",
                                "updateNLEForShootingAIGC: nleModel ${nleEditor.LJIIIIZZ()}"
                            )
                            // The draft copies nleEditor.LJIILL() only after LIZJ and LJ have run,
                            // so the copy reflects the calls made above.
                            nleEditor.LIZJ()
                            nleEditor.LJ()
                            draft.setEditorModel(nleEditor.LJIILL())
                            // Fast import is set on both the import model and avDraftExtras, and
                            // creationMode is set to 1 in the extras.
                            draft.creativeModel.importModel.isFastImport = true
                            draft.avDraftExtras.apply {
                                isFastImport = true
                                creationMode = 1
                            }
                            AiLiveEditHelper.rebuildImportList(
                                nleEditor,
                                draft.creativeModel,
                                false
                            )

                            // Skipped when editPreviewInfo is null. The preview size is the raw
                            // video size, while the calculated source size comes from
                            // calcTargetRes with the preview ratio and the video width as the last
                            // argument.
                            draft.creativeModel.editModel.editPreviewInfo?.let { previewInfo ->
                                val sizes = VEUtils.calcTargetRes(
                                    intArrayOf(videoFileInfo.width),
                                    intArrayOf(videoFileInfo.height),
                                    PreviewRatioHelper.getRatio(previewInfo),
                                    videoFileInfo.width
                                )

                                previewInfo.previewWidth = videoFileInfo.width
                                previewInfo.previewHeight = videoFileInfo.height
                                previewInfo.setCalculateSourceWidth(sizes.width)
                                previewInfo.setCalculateSourceHeight(sizes.height)
                            }

                            nleEditor.LJIIIIZZ().getMainTrack()?.let { track ->
                                val previewInfo = draft.creativeModel.editModel.editPreviewInfo
                                // The track value is converted to Int before integer division by
                                // 1000, so 12345678 becomes 12345.
                                previewInfo?.setPreviewVideoLength(track.LJIIL().toInt() / 1000)
                                draft.creativeModel.editModel.apply {
                                    // The extras receive the same editPreviewInfo object, not a
                                    // copy built here, along with the multi-edit record.
                                    draft.avDraftExtras.previewInfo = editPreviewInfo
                                    draft.avDraftExtras.multiEditVideoData =
                                        multiEditVideoStatusRecordData
                                }
                            }
                            // Setting the flag makes a later restoreOfflineAigcModel call return
                            // at once for this draft; the active workflow id becomes this task's
                            // serverTaskId.
                            draft.creativeModel.apply {
                                aigcOfflineModel = aigcOfflineModel.copy(
                                    _isOfflineAIGCEffectGenerated = true,
                                    _activeWorkFlowTaskId = taskInfo.serverTaskId
                                )
                            }
                        }
                    }
                    else -> Unit
                }
                // The report runs for every FINISHED task, whatever its source and whether the
                // restore above ran, but only when a manager with a draftStatusListener exists.
                val updateManager = AsyncTaskManagerProvider.get()
                if (updateManager != null && updateManager.draftStatusListener() != null) {
                    AiLiveStatusUpdater.reportStatus(draft.draftId, true)
                }
            }
            "FAILED" -> {
                // Failed tasks go through onCreativeUpdated before the draft copies the editor
                // model.
                manager.onCreativeUpdated(draft.creativeModel, taskInfo)
                draft.setEditorModel(nleEditor.LJIILL())
                // AI_LIVE 失败状态也需要上报状态
                if (draft.creativeModel.aiLivePhotoModel.isSuccessApplied()) {
                    // Failed tasks report only when isSuccessApplied() is true, and, as in
                    // FINISHED, only when a draftStatusListener exists.
                    val updateManager = AsyncTaskManagerProvider.get()
                    if (updateManager != null && updateManager.draftStatusListener() != null) {
                        AiLiveStatusUpdater.reportStatus(draft.draftId, true)
                    }
                }
            }
            else -> Unit
        }
        // Logged for every status, including unmatched ones.
        ToolsLog.info(
            AigcLogTags.DEFAULT,
            "DraftAIGCRestoreHelper",
            "processByTaskInfo: draft $draft, status: ${taskInfo.status}"
        )
    }

    /**
     * A suspend function, so it needs a coroutine; once the draft's flag is set, it returns before
     * any IO work.
     */
    suspend fun restoreOfflineAigcModel(draft: AwemeDraft) {
        if (draft.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated) {
            return
        }
        // The list fetched on ioContext feeds both the flag update and the second IO step.
        val taskInfoList = withContext(CoroutineDispatchers.ioContext) {
            updateAIGCShootingEffects(draft)
        }

        draft.creativeModel.apply {
            // The active id is the serverTaskId of the first EFFECT_AIGC task whose taskType
            // equals the AIGC_WORKFLOW_I2V type name, or an empty string if no task matches; the
            // flag is set between the two IO steps.
            aigcOfflineModel = aigcOfflineModel.copy(
                _isOfflineAIGCEffectGenerated = true,
                _activeWorkFlowTaskId = taskInfoList.find {
                    it.source == Source.EFFECT_AIGC && it.taskType == TaskType.AIGC_WORKFLOW_I2V.getTypeName()
                }?.serverTaskId.orEmpty(),
            )
        }

        // Applies the fetched list to the draft on ioContext after the flag is already set.
        withContext(CoroutineDispatchers.ioContext) {
            updateAIGCShootingEffectsWithList(draft, taskInfoList)
        }
    }
}
