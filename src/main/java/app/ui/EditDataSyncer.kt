/*
 * Copies the state of an edited draft into the publish edit models each time a sync payload
 * arrives. syncFromPayload first reads the editor's serialized data, pushes it into a shared
 * edit-model provider, and stops unless the provider reports an update. It then writes that data,
 * plus a deep-cloned node model when the feature flag is on, into the draft and current models and
 * sends it to the preview's audio track editor. If the payload also carries a timeline and an NLE
 * model, it rebuilds the current model's audio, multi-edit, editor-pro, preview and count fields
 * from the draft model and the edited model, then passes the provider's model to the optional
 * callback.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync

/**
 * onModelReady is optional and receives the provider's edit model, not the payload's current
 * model, only after a full sync.
 */
class EditDataSyncer(
    override val diContainer: DiContainer,
    private val onModelReady: ((VideoPublishEditModel) -> Unit)?
) : EditSyncTask, ApiComponentOwner, SyncPayloadActuator {

    /**
     * Resolved through the api delegate and used only to reach the audio track editor once a model
     * update succeeds.
     */
    private val editPreviewApi: TiktokEditPreviewApi by api(EditPreviewApi::class)
    /**
     * Holds the editor's serialized data from the latest payload and is overwritten on each one;
     * the local apply reads it.
     */
    private var nleData = ""

    /**
     * This hook and the next two do nothing; all syncing happens in syncFromPayload.
     */
    override fun prepareSync(context: SyncContext) = Unit

    override fun render(context: SyncContext) = Unit

    override fun onSyncFinished(context: SyncContext) = Unit

    override fun syncFromPayload(payload: SyncPayload) {
        // A missing draft, draft model or current model ends the sync before anything changes,
        // including nleData.
        val draft = payload.nleDraft ?: return
        val first = payload.draftModel ?: return
        val second = payload.currentModel ?: return
        nleData = draft.requireEditor().nleData
        val editModelProvider = BgmModelHolder.getEditModelProvider()

        // Each call takes its own deep clone, so the two models never share one node tree;
        // clearing nleDataChange marks the model as matching the editor.
        fun apply(second: VideoPublishEditModel) {
            second.nleData = nleData
            if (NleFeatureFlag.isEnabled()) {
                second.nleModel = draft.requireEditor().nleModelNode.deepClone()?.let { NLEModel.dynamicCast(it) }
                second.nleDataChange = false
            }
        }

        // The provider's own edit model gets the cloned node model before the result is checked,
        // so it is refreshed even when the update returns false.
        val updated = editModelProvider.updateNLEModel(nleData)
        if (NleFeatureFlag.isEnabled()) {
            editModelProvider.getEditModel()?.let {
                it.nleModel = draft.requireEditor().nleModelNode.deepClone()?.let { n -> NLEModel.dynamicCast(n) }
                it.nleDataChange = false
            }
        }
        if (!updated) {
            return
        }
        apply(first)
        apply(second)
        if (NleFeatureFlag.isEnabled()) {
            // With the flag on, the audio editor gets a cloned model; otherwise it gets the
            // serialized string.
            editPreviewApi.audioTrackEditor?.syncModel(
                draft.requireEditor().nleModelNode.deepClone()?.let { n -> NLEModel.dynamicCast(n) },
                true
            )
        } else {
            editPreviewApi.audioTrackEditor?.syncNleData(nleData, true)
        }

        // Without a timeline or an NLE model the sync ends here, and onModelReady is not called.
        val timeline = payload.timeline ?: return
        val newModel = payload.nleModel ?: return
        val duration = draft.playerHolder?.player?.duration ?: 0L
        // The player duration is divided by 1000 and truncated, so 15,500,000 becomes 15500; this
        // value is later stored as videoLength.
        val durationMs = (duration / 1000).toInt()
        val hasAdvancedEdit1 = timeline.hasAdvancedEdit
        val hasUserEdited = timeline.hasUserEdited
        second.nleData = first.nleData
        var trimmedPreviewInfo: MultiEditVideoRecordData? = null
        // When the draft's node model is not marked as changed, the current model gets its own
        // clone of it, replacing the one set by apply.
        if (NleFeatureFlag.isEnabled() && !first.nleDataChange) {
            val nleModelNode = first.nleModel
            val deepClone = nleModelNode?.deepClone()
            val nLEModel = deepClone?.let { NLEModel.dynamicCast(it) }
            second.nleModel = nLEModel
            second.nleDataChange = false
        }
        // Creating the param guarantees that the apply block below runs.
        if (second.veAudioRecorderParam == null) {
            second.veAudioRecorderParam = AudioRecorderParam()
        }
        // Derive the original-sound state from the audio and visible video tracks of the edited model
        second.veAudioRecorderParam?.apply {
            // Slots are gathered from audio tracks and visible video tracks alike.
            val videoTracks = newModel.tracks
                .filter { track -> track.isAudioTrack || TrackUtils.isVisibleVideoTrack(track) }
            val audioSlot = mutableListOf<NLETrackSlot>().apply {
                videoTracks.forEach { track -> addAll(track.slots) }
            }
            // The value is true only when at least one gathered slot has a linked audio resource;
            // no slots gives false.
            val audioParam = if (!audioSlot.isEmpty() && audioSlot.any { TrackUtils.isAudioResourceLinked(it) }) {
                true
            } else {
                second.isCurrentAutoCutMode()
                false
            }
            hasOriginalSound = audioParam

            if (first.veAudioRecorderParam?.needOriginalSound == true) {
                needOriginalSound = true
                muteByAudioCopyright = false
            } else {
                val newModelTracks = if (first.veAudioRecorderParam != null) {
                    val voiceConversionTrack = newModel.tracks.firstOrNull { track ->
                        track.getExtra("AudioTrackType") == "ORIGIN_VOICE_CONVERSION"
                    }
                    // A slot linked to a voice-conversion slot is judged by that slot's volume. If
                    // the linked slot is missing, the volume is null, and null != 0.0f is true, so
                    // the slot counts as audible. For example, volumes 0 and 0 give false, and
                    // volumes 0 and 0.5 give true.
                    audioSlot.isNotEmpty() && audioSlot.any { slot ->
                        if (voiceConversionTrack != null && slot.hasExtra("extra_associated_vc_slot_id")) {
                            val associatedVcSlotId = slot.getExtra("extra_associated_vc_slot_id")
                            val associatedVcSlot = voiceConversionTrack.slots.firstOrNull { it.uuid == associatedVcSlotId }
                            val associatedVcVolume = associatedVcSlot?.segment?.let(TrackUtils::getSegmentVolume)
                            associatedVcVolume != 0.0f
                        } else {
                            TrackUtils.getSegmentVolume(slot.segment) != 0.0f
                        }
                    }
                } else {
                    // Without a draft recorder param, the hasOriginalSound value computed above is
                    // used.
                    hasOriginalSound
                }

                needOriginalSound = newModelTracks
                // muteByAudioCopyright is only cleared here, never set, so a false result leaves
                // it unchanged.
                if (needOriginalSound) {
                    muteByAudioCopyright = false
                }
            }

            // The draft's volume is copied first so that the template branch below can override
            // it.
            voiceVolume = first.voiceVolume
            second.voiceVolume = first.voiceVolume
            // For cut-same or auto templates behind the gate, fast import forces original sound at
            // volume 1.0 on both models and on every audio-enabled video segment. Other templates
            // disable original sound and zero the recorder and draft volumes, while the current
            // model is set to 1.0.
            if (NleModelTemplateHelper.isCutSameOrAutoTemplate(newModel) && FeatureGateEpsilon.isEnabled()) {
                if (NleModelTemplateHelper.isFastImportTemplate(newModel)) {
                    needOriginalSound = true
                    voiceVolume = 1.0f
                    first.voiceVolume = 1.0f
                    first.creativeModel.importModel.isFastImport = true
                    second.voiceVolume = 1.0f
                    second.creativeModel.importModel.isFastImport = true
                    audioSlot.forEach { slot ->
                        val hasEnableAudio = NLESegmentVideo.fromSegment(slot.segment)?.hasEnableAudio() ?: false
                        if (hasEnableAudio) {
                            NLESegmentVideo.fromSegment(slot.segment)?.volume = 1.0f
                        }
                    }
                } else {
                    needOriginalSound = false
                    voiceVolume = 0.0f
                    first.voiceVolume = 0.0f
                    first.creativeModel.importModel.isFastImport = false
                    second.voiceVolume = 1.0f
                    second.creativeModel.importModel.isFastImport = false
                }
            }

            // The stack, URL and multi-track audio are copied only when the draft has them;
            // recordVolume is copied whenever the draft param exists.
            first.veAudioRecorderParam?.mStack?.let { mStack = it }
            first.veAudioRecorderParam?.audioUrl?.let { audioUrl = it }
            first.veAudioRecorderParam?.multiTrackAudio?.let { multiTrackAudio = it }
            first.veAudioRecorderParam?.let { recordVolume = it.recordVolume }
        }

        // Taking the draft's object shares the reference, so the edits in the run block below then
        // reach the draft model too.
        if (second.multiEditVideoRecordData == null) {
            second.multiEditVideoRecordData = first.multiEditVideoRecordData
        }
        second.multiEditVideoRecordData?.run {
            val curMultiEditVideoRecordData = first.multiEditVideoRecordData?.curMultiEditVideoRecordData
            if (curMultiEditVideoRecordData != null) {
                this.curMultiEditVideoRecordData = curMultiEditVideoRecordData
            } else {
                warn(VideoLogTag.TAG, "handleSave --> curMultiEditVideoRecordData = null")
            }
            // Both segment lists are set to the same draft list.
            first.multiEditVideoRecordData?.editSegments?.let { list ->
                editSegments = list
                editCutSegments = list
            }
            isMultiEditRetake = first.multiEditVideoRecordData?.isMultiEditRetake ?: false
        }
        val curMultiEditVideoRecordDataInEditorPro = second.curMultiEditVideoRecordDataInEditorPro
        // Sums (end - start) / speed over enabled segments, truncating each term. For example,
        // 0–3000 at speed 2.0 and 1000–2000 at speed 1.0 give 1500 + 1000 = 2500; missing data
        // gives 0.
        val previewInfoDuration = curMultiEditVideoRecordDataInEditorPro?.segmentDataList?.filter { it.enable }
            ?.sumOf { it.let { (it.endTime - it.startTime) / it.videoSpeed }.toInt() }
            ?: 0
        val currentTime = CurrentTimeProvider.getTime()
        // With a total of 2500 and a current time of 2000, a new record is created and trimmed to
        // 0–2000. A current time of 0, or a total that fits, uses the editor-pro data as is.
        if (previewInfoDuration > currentTime && currentTime != 0L) {
            trimmedPreviewInfo = CoverPathFactory.create(second.curMultiEditVideoRecordDataInEditorPro, null)
                .also {
                    MultiEditRecordFactory.trimSegmentsToRange(
                        multiEditVideoRecordData = it,
                        startTime = 0,
                        endTime = currentTime
                    )
                }
        } else {
            trimmedPreviewInfo = second.curMultiEditVideoRecordDataInEditorPro
        }
        // The editor-pro model is synced from the edited model first, and the draft-only fields
        // are copied over it afterwards.
        EditorProNleSync.syncEditorProModel(second.editorProModel, newModel, hasAdvancedEdit1)
        second.editorProModel.advancedEditDraft = first.editorProModel.advancedEditDraft
        second.editorProModel.editorProRemoveFillerWords = first.editorProModel.editorProRemoveFillerWords
        second.editorProModel.removeFillerWordsClips = first.editorProModel.removeFillerWordsClips
        second.editorProModel.showMultiMusicEntrance = first.editorProModel.showMultiMusicEntrance
        second.editorProModel.magicCache = first.editorProModel.magicCache
        second.editorProModel.actionsViaEPMoreOptions = first.editorProModel.actionsViaEPMoreOptions
        // The draft's magic-combine model is adopted first, then synced against the edited model.
        second.creativeModel.magicCombineEffectModel = first.creativeModel.magicCombineEffectModel
        EditorProNleSync.syncMagicCombine(second.creativeModel.magicCombineEffectModel, newModel)
        // A missing effect param takes the draft's object; an existing one only gets the path and
        // upload id.
        if (second.veAudioEffectParam == null) {
            second.veAudioEffectParam = first.veAudioEffectParam
        } else {
            first.veAudioEffectParam?.let { firstAudioEffectParam ->
                second.veAudioEffectParam?.apply {
                    effectPath = firstAudioEffectParam.effectPath
                    uploadId = firstAudioEffectParam.uploadId
                }
            }
        }
        // The recorded audio URL must be set before the voice-conversion model is filled from the
        // edited model.
        first.veAudioRecorderParam?.audioUrl?.let {
            second.creativeModel.voiceConversionModel.originalRecordPath = it
        }
        EditorProNleSync.fillVoiceConversionModel(second.creativeModel.voiceConversionModel, newModel, false)
        EditorProNleSync.applyVoiceChangeParam(second, first, newModel, false)
        second.structList = first.structList
        second.title = first.title
        second.textStickerChallenges = first.textStickerChallenges
        val createPreviewInfo: (MultiEditVideoRecordData) -> EditPreviewInfo = { multiEditVideoRecordData ->
            MultiEditPreviewConverter(
                previewWidth = second.previewInfo?.previewWidth ?: 0,
                previewHeight = second.previewInfo?.previewHeight ?: 0,
                useRemote = true,
                reverseAudioArray = second.previewInfo?.reverseAudioArray,
                reverseVideoArray = second.previewInfo?.reverseVideoArray,
                videoFrameRate = 140
            ).toPreviewInfo(multiEditVideoRecordData)
        }
        // Null only when the editor-pro record data is absent, in which case the existing preview
        // info is kept.
        trimmedPreviewInfo?.let { value -> second.previewInfo = createPreviewInfo(value) }
        // AIGC info is carried over from the draft segment with the same bucket task id, and only
        // when that segment has some.
        second.previewInfo?.videoList
            ?.forEach { videoSegment ->
                val videoSegment1 =
                    first.previewInfo?.videoList?.firstOrNull { it.aigcInfo?.bucketTaskId == videoSegment.aigcInfo?.bucketTaskId }
                val aigcInfo = videoSegment1?.aigcInfo
                if (aigcInfo != null) {
                    videoSegment.aigcInfo = aigcInfo
                }
            }
        AigcInfoBuilder.collectAigcInfo(second)
        second.videoLength = durationMs
        // Video and photo counts come from the main track's slots and are written to both the
        // model and its mob fields.
        val (videoCount, photoCount) = VideoEditPageUtils.countMainTrackSlots(newModel, isImageOrCacheAlbum = false)
        second.videoCount = videoCount
        second.photoCount = photoCount
        second.creativeModel.commonMobModel.originVideoCount = videoCount
        second.creativeModel.commonMobModel.originPhotoCount = photoCount
        ModelChecker2.checkModel(second)
        // The origin is recomputed from the edited model and the current origin.
        val (origin, realOrigin) = AdvancedEditChecker.getOriginAndRealOrigin(newModel, second.origin)
        second.origin = origin
        second.editorProModel.realOrigin = realOrigin
        second.creativeModel.audioCopyrightDetectModel = first.creativeModel.audioCopyrightDetectModel
        second.containBackgroundVideo = EditorProNleSync.hasBackgroundVideo(second)
        second.creativeModel.postPageModel.isEnterFromEPDirectly = first.creativeModel.postPageModel.isEnterFromEPDirectly
        second.creativeModel.editModel.clickGoNextBtnTimeInEditorPro = first.creativeModel.editModel.clickGoNextBtnTimeInEditorPro
        // The cached editor-pro statics are cleared unless the user entered directly from the
        // editor pro.
        if (!first.creativeModel.postPageModel.isEnterFromEPDirectly) {
            EditorProNleSync.cachedMagicCombine = null
            EditorProNleSync.cachedMusic = null
            EditorProNleSync.cachedModel = null
            EditorProNleSync.cachedVoice = null
        }
        second.creativeModel.editorProAIGCInfoModel = first.creativeModel.editorProAIGCInfoModel
        second.creativeModel.asyncFuncList = first.creativeModel.asyncFuncList
        second.creativeModel.asyncTaskIds = first.creativeModel.asyncTaskIds
        // A user edit clears the cover state on both models.
        if (hasUserEdited) {
            PublishCoverCleaner.clearCoverState(second)
            PublishCoverCleaner.clearCoverState(first)
        }
        second.editorProModel.clickFrom = first.editorProModel.clickFrom
        second.editorProModel.captionClickFromEditTab = first.editorProModel.captionClickFromEditTab
        second.editorProModel.hasDraftAgain = first.editorProModel.hasDraftAgain
        // Nothing is sent when the provider has no model or no callback was given.
        editModelProvider.getEditModel()?.let { onModelReady?.invoke(it) }
    }
}
