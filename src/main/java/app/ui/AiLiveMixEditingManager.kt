/*
 * Extends the edit-screen host for when an AI live photo result is combined with a mix-editing
 * material. applyTaskData records the task as applied and clears the material panel.
 * updateNleAndEditModel then builds the generated slot, aligns, transitions and duplicates it on
 * the main track, and either finishes at once or hands the material to the mix api, whose
 * AiLiveMixCallback later calls finishEditing. finishEditing clamps tracks to the main track end,
 * resyncs stickers and video length, and reports publish success. Both the bind path and the
 * update-cancel path keep the bound material across panel clears.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AiLiveMixEditingManager(diContainer: DiContainer) : AiLiveDataManager(diContainer) {

    private val tag = "AILiveDataManagerWithMixEditing"
    /**
     * One less than computeRepeatTime, computed once on first use; for example, 3 from
     * computeRepeatTime passes 2 to duplicateSlot.
     */
    private val repeatTime by lazy { UtilsKt.computeRepeatTime().minus(1) }
    /**
     * Separate from the base class's private field: the overrides below read and write this one,
     * so on this class the base field stays -1.
     */
    private var startTime: Long = -1

    private val mixEditingMaterialAiAliveApi by DiInjection.injectLazy(
        getDiContainer(),
        MixEditingMaterialAiAliveApi::class.java,
        null
    )
    /**
     * Returns false when the generated slot cannot be created or the main track has no first slot;
     * in both cases it first calls the callback's onFail and reports a failed publish state. On
     * success, the edit model is synced before the material step.
     */
    private fun updateNleAndEditModel(
        taskInfo: CreationAsyncTaskInfo,
        creativeModel: CreativeModel,
        completeWithMaterial: Boolean,
        callback: ApplyMaterialCallback?
    ): Boolean {
        val generateSlot = dataManager.createTrackSlot(creativeModel, editor, taskInfo)
        if (generateSlot == null) {
            callback?.onFail()
            onPublishStateChanged(
                false,
                "updateNLEAndEditModelIfFinish fail, generateSlot is null",
                tag,
                false
            )
            return false
        }
        val originSlot = editor.LJIIIIZZ().mainTrack.LJIIZILJ().firstOrNull()
        if (originSlot == null) {
            callback?.onFail()
            onPublishStateChanged(
                false,
                "updateNLEAndEditModelIfFinish fail, originSlot is null",
                tag,
                false
            )
            return false
        }

        AiLiveEditHelper.alignSlot(originSlot, generateSlot)
        AiLiveEditHelper.applyTransition(
            creativeModel.aiLivePhotoModel.transitionModel,
            editor.LJIIIIZZ(),
            originSlot
        )
        // Alignment and transition use the original first slot, which is read before duplicateSlot
        // runs, and the edit model is synced only after duplication.
        AiLiveEditHelper.duplicateSlot(editor, generateSlot, repeatTime)
        AiLiveEditHelper.syncEditModelOnFinish(editor, editModel)
        AILiveLog.logInfo(
            tag,
            "video repeatTime=$repeatTime, mainTrack=${editor.LJIIIIZZ().mainTrack.LJIILLIIL().size}"
        )

        val fragment = getDiContainer().resolve(ComponentRegistry4::class.java, null).find(AudioTrackEditor::class.java)
        fragment?.refresh()

        logTrackDebugInfo(tag, editor, creativeModel)
        // Without a bound mix material, editing finishes right away with completeWithMaterial
        // false; otherwise finishing is left to the mix api's callback.
        val materialModel = creativeModel.aiLivePhotoModel.currentProgress().bindMixMaterial
        if (materialModel == null) {
            finishEditingWithoutMaterial(callback, creativeModel, false)
            AILiveLog.logDebug(tag, "materialModel null")
        } else {
            applyMixMaterial(creativeModel, materialModel, completeWithMaterial, callback)
        }
        return true
    }

    fun applyMixMaterial(
        creativeModel: CreativeModel,
        materialModel: MixEditingMaterialModel,
        completeWithMaterial: Boolean,
        callback: ApplyMaterialCallback?
    ) {
        // This local wall-clock time, not the duration field, is what the reporter and
        // AiLiveMixCallback receive.
        val startTime = System.currentTimeMillis()
        val params = ParamsBuilder2()
        ToolsLog.debug("ai_alive_mix_editing_start, ${params.build()}")
        Tracker.track("ai_alive_mix_editing_start", params.build())
        // With no mix api injected the edit still completes: it is reported as a failed mix result
        // and finished without material.
        if (mixEditingMaterialAiAliveApi == null) {
            finishEditingWithoutMaterial(callback, creativeModel, false)
            AigcTaskReporter.reportMixEditingResult(
                startTime, "mixEditingMaterialAiAliveApi null", false
            )
            AILiveLog.logDebug(tag, "mixEditingMaterialAiAliveApi null")
            return
        }
        AILiveLog.logInfo(tag, "applyMaterial start, materialModel=${materialModel}")
        mixEditingMaterialAiAliveApi?.applyMaterial(
            materialModel,
            AiLiveMixCallback(
                manager = this,
                startTime = startTime,
                creativeModel = creativeModel,
                callback = callback
            )
        )
    }


    override fun applyTaskData(
        editModel: VideoPublishEditModel,
        taskInfo: CreationAsyncTaskInfo,
        callback: ApplyMaterialCallback?
    ) {

        // These flags are read before the progress model and lastStatus are replaced below. A null
        // lastStatus also makes isRegenerate true, so a first apply sets both isFirstApply and
        // isRegenerate, and the when below picks isFirstApply because it comes first.
        val lastModel = editModel.getAILivePhotoModel()
        val isRegenerate = lastModel.lastStatus?.status != UsageStatus.NOT_APPLY
        val isReApply = lastModel.getStatus() == UsageStatus.SUCCESS_CANCEL
        val isFirstApply = lastModel.lastStatus == null && !isReApply

        editModel.creativeModel.aiLivePhotoModel.lastFailProgressModel = null
        val currentModel = editModel.getAILivePhotoModel()
        currentModel.progressModel = AiLiveProgressHelper.buildProgressModel(
            currentModel,
            UsageStatus.SUCCESS_APPLY,
            taskInfo
        )
        // On regenerate the new progress model may lack a material, so the one bound to the last
        // status is carried over; with no last status this copies null.
        if (isRegenerate && editModel.getAILivePhotoModel().currentProgress().bindMixMaterial == null) {
            copyMixMaterialFromLastStatus(lastModel)
        }

        editModel.getAILivePhotoModel().lastStatus = null
        // The second argument is true only when both the mix api and a bound material exist.
        onPromptApplied(
            tag,
            mixEditingMaterialAiAliveApi != null && editModel.getAILivePhotoModel().currentProgress().bindMixMaterial != null
        )
        logTrackDebugInfo(tag, editor, editModel.creativeModel)

        // A reapply passes false with CLEAR_FOR_AI_ALIVE_CANCEL_OR_REAPPLY; every other case
        // passes true with CLEAR_FOR_AI_ALIVE.
        mixEditingMaterialAiAliveApi?.clearPanel(
            !isReApply,
            if (isReApply) PanelStatus.CLEAR_FOR_AI_ALIVE_CANCEL_OR_REAPPLY else PanelStatus.CLEAR_FOR_AI_ALIVE
        )
        logTrackDebugInfo(tag, editor, editModel.creativeModel)

        updateNleAndEditModel(taskInfo, editModel.creativeModel, true, callback)
        // This branch only picks a log line; every case has already gone through the same update
        // above.
        when {
            isFirstApply -> {
                AILiveLog.logInfo(tag, "isFirstApply")
            }

            isReApply -> {
                AILiveLog.logInfo(tag, "isReApply")

            }

            isRegenerate -> {
                AILiveLog.logInfo(tag, "isRegenerate")
            }

            else -> {
                AILiveLog.logDebug(
                    tag,
                    "unexpected scene, curState=${editModel.getAILivePhotoModel().currentProgress()}, lastSate=${editModel.getAILivePhotoModel().lastStatus}"
                )
            }
        }

    }

    fun copyMixMaterialFromLastStatus(lastModel: AILivePhotoModel) {
        val currentCheckModel = lastModel.currentProgress()
        // The parameter is shadowed here: lastModel now names the previous status, and its
        // material is written into the current progress.
        val lastModel = lastModel.lastStatus
        val lastMaterialModel = lastModel?.bindMixMaterial
        currentCheckModel.bindMixMaterial = lastMaterialModel
    }

    override fun onDurationChanged(duration: Long) {
        startTime = duration

    }

    override fun getStartTime(): Long {
        return startTime
    }

    override fun getTag(): String {
        return tag
    }

    fun finishEditingWithoutMaterial(
        callback: ApplyMaterialCallback?,
        creativeModel: CreativeModel,
        completeWithMaterial: Boolean
    ) {
        finishEditing(callback, creativeModel, completeWithMaterial)
    }

    fun finishEditing(
        callback: ApplyMaterialCallback?,
        creativeModel: CreativeModel,
        completeWithMaterial: Boolean
    ) {
        // Returns before any callback or state report when the editor has no main track. Tracks
        // are clamped to the main track's measured end before stickers and video length are
        // resynced and the editor is refreshed.
        val mainTrack = editor.LJIIIIZZ().mainTrack ?: return
        clampTracksToMainEnd(mainTrack.measuredEndTime, editor)
        AiLiveEditHelper.syncStickerTimes(editor, editModel.creativeModel)
        editor.LJIIIIZZ().mainTrack?.let { track ->
            editModel.setVideoLength(track.LJIIL().toInt() / 1000)
        }
        editor.refreshEditor()
        callback?.onSuccess()
        onPublishStateChanged(
            true,
            null,
            tag,
            completeWithMaterial
        )
        logTrackDebugInfo(tag, editor, creativeModel)
    }

    override fun bindTrackSlot(slot: NLETrackSlot, creativeModel: CreativeModel) {
        logTrackDebugInfo(tag, editor, creativeModel)
        // The bound material is saved before clearPanel and written back after it, so
        // super.bindTrackSlot sees the material that was bound before the clear.
        val materialModel = creativeModel.aiLivePhotoModel.currentProgress().bindMixMaterial
        mixEditingMaterialAiAliveApi?.clearPanel(
            true, PanelStatus.CLEAR_FOR_AI_ALIVE_CANCEL_OR_REAPPLY
        )
        AILiveLog.logInfo(tag, "clear mixEditing")
        logTrackDebugInfo(tag, editor, creativeModel)

        creativeModel.aiLivePhotoModel.currentProgress().bindMixMaterial = materialModel
        super.bindTrackSlot(slot, creativeModel)
    }


    /**
     * Unlike the base class, every update is treated as a cancel, with no condition and no loading
     * shown. bindTrackSlot here is the override above, so the panel is cleared while the material
     * is kept.
     */
    override fun updateTrackSlot(editModel: VideoPublishEditModel, slot: NLETrackSlot) {
        bindTrackSlot(slot, editModel.creativeModel)
        AiLiveEditHelper.restoreEditModelOnRemove(editor, editModel)
        AILiveLog.logInfo(tag, "updateCancel")
        getDiContainer().resolve(ComponentRegistry4::class.java, null).find(AudioTrackEditor::class.java)
            ?.refresh()
    }
}
