/*
 * Turns a VideoPublishEditModel into an edit model copy paired with an NLEModel for the EditorPro
 * editor. execute works on a copy of editModel. In EditorPro mode it restores draft NLE data, AIGC
 * info and magic info into the copy, with empty defaults. It then takes the NLE model from the
 * given nleModel, from draftId, or from the copy's recorded video data. The result is
 * crash-guarded, snapshotted into EditorProModelHolder.initialModel, optionally volume-reset and
 * reported, then returned. copyPendingStateTo only acts after execute has kept the copy, which
 * depends on KeepLoadedModelSetting.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProModelHolder

/**
 * Main EditorPro loading task: builds a copy of the edit model and resolves the NLE model,
 * either from a given model, a serialized draft or the recorded video data.
 */
class EditorProLoadTask(
    locator: ServiceLocator13,
    val editModel: VideoPublishEditModel,
    val nleModel: NLEModel?,
    val draftId: String?,
) : LaunchTask<EditModelPair>() {

    /**
     * Written only at the end of execute when KeepLoadedModelSetting is enabled; while null,
     * copyPendingStateTo returns without touching its target.
     */
    var pendingEditModel: VideoPublishEditModel? = null

    /**
     * Supplies restoreDraftData, volumeResetConfig and mobEventReporter, which steer the optional
     * steps in execute.
     */
    val loaderConfig = locator.get(EditModelRecorder::class.java)

    override suspend fun execute(): EditModelPair {
        // The mode is decided from the caller's editModel, not from the copy made next.
        val isEditorProMode = EditorProHelper.isEditorProMode(editModel)

        // Everything below writes to this copy, while draft restore data is still read from
        // editModel.editorProDraftModel.
        val model = VideoPublishEditModel.makeCopy(editModel)

        if (isEditorProMode) {
            // An existing sticker model is kept; a new one is created only when missing, tied to
            // the copy's draftDir().
            if (model.infoStickerModel == null) {
                model.infoStickerModel = InfoStickerModel(model.draftDir())
            }
            if (loaderConfig.restoreDraftData) {
                model.setNleData(editModel.editorProDraftModel.nleData)
                // Uses copyOf of the draft's restore info when present; otherwise an empty default
                // with empty list and maps, blank strings, all-false flags and
                // TaskInfoInCreativeModel(false, true, 0).
                model.creativeModel.editorProAIGCInfoModel =
                    editModel.editorProDraftModel.editorProAIGCInfoForRestore?.let {
                        EditorProAIGCInfoModel.copyOf(it)
                    }
                        ?: EditorProAIGCInfoModel(
                            ArrayList(),
                            TaskInfoInCreativeModel(false, true, 0),
                            HashMap(),
                            HashMap(),
                            EditorTabAlbumAICreate("", "", ""),
                            AiPlaygroundCameraModel(
                                "", "", false, false, false, false,
                                false, false, false,
                                AIPlaygroundSchemaModel(0, 0, ""), false,
                            ),
                        )
                // Same pattern: rebuilt from the draft's magic list and task info, or an empty
                // list with the same default task info.
                model.creativeModel.magicCombineEffectModel =
                    editModel.editorProDraftModel.editorProMagicInfoForRestore?.let { mi ->
                        MagicCombineEffectModel(
                            mi.magicCombineEffectModelList,
                            mi.taskInfoInCreativeModel,
                        )
                    } ?: MagicCombineEffectModel(
                        ArrayList(),
                        TaskInfoInCreativeModel(false, true, 0),
                    )
            }
        }

        // Assigned exactly once in each of the three branches below.
        val editor: NLEModel?

        // Resolve the NLE model: from the given model, a serialized draft or the recorded video data
        if (nleModel != null) {
            // Edits below act on the result of nleModel.deepClone() rather than on nleModel
            // itself; the cast result is nullable, hence the null check that follows.
            val mutable = NLEModel.dynamicCast(
                nleModel.deepClone(),
            )
            editor = mutable
            if (OriginAudioSetting.isEnabled() &&
                XPublishEditHelper.isFromAiPlayground(editModel) &&
                editor != null
            ) {
                editor.mainTrack?.let { mainTrack ->
                    for (slot in mainTrack.LJIILLIIL()) {
                        // The extra is a string; parseBoolean is true only for "true" in any case,
                        // so a malformed value skips the slot like a missing one.
                        if (slot.hasExtra("has_origin_audio_slot") &&
                            java.lang.Boolean.parseBoolean(
                                slot.getExtra("has_origin_audio_slot"),
                            )
                        ) {
                            // A null from the NLESegmentVideo.LJJIIZ cast, or from LJFF(), skips
                            // the remaining calls for that slot.
                            val slotAudio =
                                NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                            val resource = slotAudio?.LJFF()
                            resource?.LJIJ(true)
                            slotAudio?.LJJIIJZLJL(
                                editModel.voiceVolume,
                            )
                        }
                    }
                }
            }
        } else if (draftId != null) {
            // A fresh editor is given draftId through LJIIL, and its model is read back with
            // LJIIIIZZ.
            val nleEditor = NleEditorFactory.createEditor()
            nleEditor.LJIIL(draftId)
            editor = nleEditor.LJIIIIZZ()
        } else {
            val nleEditor = NleEditorFactory.createEditor()
            // Without current record data this step is skipped and only the canvas ratio below is
            // set.
            model.multiEditVideoRecordData
                ?.curMultiEditVideoRecordData
                ?.let { recordData ->
                    val timeRange = recordData.playInOutTime
                    val veRecordData = MultiEditRecordFactory.createRecordData(recordData)
                    // Both bounds are multiplied by 1000; a playInOutTime of (0, 15000) becomes 0
                    // to 15000000.
                    veRecordData.setTimeRange(
                        (timeRange.first as Number).toLong() * 1000L,
                        (timeRange.second as Number).toLong() * 1000L,
                    )
                    VideoRecordApplier.applyRecordData(veRecordData, nleEditor, false, 1.0f)
                }

            // A zero or negative canvas side means the ratio must be derived instead of read from
            // the copy.
            if (model.videoCanvasWidth <= 0 || model.videoCanvasHeight <= 0) {
                nleEditor.LJIIIIZZ()?.let { editorModel ->
                    editorModel.canvasRatio = run {
                        // Prefer the ratio of the current editor session, else derive it from the video size
                        val currentModel =
                            EditorProModelHolder.currentSession?.editor?.LJIIIIZZ()
                        // A live editor session's ratio takes priority over the copy's video size.
                        if (currentModel != null) {
                            currentModel.canvasRatio
                        } else {
                            val videoSize = VideoSizeResolver.getVideoSize(model)
                            val width = videoSize.width
                            val height = videoSize.height
                            // A 1080×1920 video gives 1080/1920 = 0.5625, the same value used when
                            // either side is not positive.
                            if (width > 0 && height > 0) width.toFloat() / height else 0.5625f
                        }
                    }
                }
            } else {
                // A 720×1280 canvas gives 0.5625.
                nleEditor.LJIIIIZZ()?.let { editorModel ->
                    editorModel.canvasRatio =
                        model.videoCanvasWidth.toFloat() /
                            model.videoCanvasHeight.toFloat()
                }
            }

            // Read after the canvas ratio has been set on the same editor.
            editor = nleEditor.LJIIIIZZ()
        }

        if (DraftCrashGuardSetting.isDraftSingleImageCrashGuardEnabled() && editor != null) {
            EditorProNleUtils.applyCrashGuard(editor)
        }

        // Snapshot taken after the crash guard but before the volume reset, so initialModel keeps
        // the earlier segment volumes.
        EditorProModelHolder.initialModel = NLEModel.dynamicCast(editor!!.deepClone())

        // Reset main track volumes to 1.0
        loaderConfig.volumeResetConfig?.let { eb ->
            if (eb.enabled) {
                // Sets the volume of every main-track slot segment to 1.0 on the returned editor
                // only.
                editor.mainTrack?.let { mainTrack ->
                    for (slot in mainTrack.LJIILLIIL()) {
                        TrackUtils.setSegmentVolume(
                            slot.LJIJJLI(),
                            1.0f,
                        )
                    }
                }
            }
        }

        // Report the mob event
        loaderConfig.mobEventReporter?.let { reporter ->
            EventBus5.post("mobEvent") {
                // Runs inside the posted block with this task, the resolved editor and the copy;
                // nothing is posted when mobEventReporter is null.
                reporter.report(this@EditorProLoadTask, editor, model)
            }
        }

        if (KeepLoadedModelSetting.isEnabled()) {
            pendingEditModel = model
        }

        // The copy, not the caller's editModel, carries the restored draft state.
        return EditModelPair(model, editor)
    }

    override fun copyPendingStateTo(model: VideoPublishEditModel) {
        // Fields not assigned below keep their values in the target model.
        val src = pendingEditModel ?: return
        model.setNleData(src.nleData)
        model.infoStickerModel = src.infoStickerModel
        model.creativeModel.editorProAIGCInfoModel =
            src.creativeModel.editorProAIGCInfoModel
        model.creativeModel.magicCombineEffectModel =
            src.creativeModel.magicCombineEffectModel
        model.editorProModel.clickFrom =
            src.editorProModel.clickFrom
        model.editorProModel.fromEditType =
            src.editorProModel.fromEditType
        model.enterFrom = src.enterFrom
    }
}
