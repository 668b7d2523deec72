/*
 * Derives the original video sound state from the edit model and keeps the edit model, the
 * recorder parameters and the bottom bar panels in step with it. prepare reads volume and mute
 * from the sorted video tracks, writes them into the edit model and the recorder parameters, then
 * copies slot counts, effects and eligibility into the edit model before the legacy scene loads
 * the model. onSyncDataAsync rebuilds item panels for the selected audio slot and then sets the
 * root sound panel. onApplied writes the stored volume and mute back into the model through the
 * same ModelInitializer.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync

/**
 * 视频原声音量的执行节点
 */
class AudioSyncTask(override val diContainer: DiContainer) : DiContainerOwner, EditTaskExtras {
    override val taskType = TaskType.VIDEO_RELATED
    private val bottomBarApiComponent by DiProvider.provideService(diContainer, BottomBarApiComponent::class.java, null)
    private val editorContext by DiProvider.provideComponent(diContainer, EditorContextApi::class.java, null)
    /**
     * One instance is shared by prepare, which reads the volume, and onApplied, which writes it
     * back.
     */
    private val modelInitializer = ModelInitializer()
    private val epInitLegacyApi by DiProvider.provideComponent(diContainer, EPSceneLegacyApi::class.java, null)

    override suspend fun prepare(
        audioState: AudioEditState,
        editState: EditState
    ) {
        val editTrack = editState.nleModel.mainTrack
        val videoTracks = editState.nleModel.getSortedVideoTracks()
        val videoSlots = mutableListOf<NLETrackSlot>()
        // Slots from every sorted video track are gathered into one list, so the volume is
        // computed across all of them and not only the main track.
        videoTracks.forEach { track -> videoSlots.addAll(track.LJIILLIIL()) }
        // The pair's first value is used as the volume and its second as the mute flag.
        val pair = modelInitializer.calculateVolume(editTrack, null, videoSlots)
        val vol = pair.first
        val isMuted = pair.second
        editState.editModel.editorProModel.hasAudioInAdvanceEdit =
            EditorProNleSync.hasAudioInAdvancedEdit(editState.nleModel)
        // When muted, the computed volume is discarded and 0 is stored, so a muted result always
        // leaves voiceVolume at 0 for the recorder and for onApplied.
        if (isMuted) {
            editState.editModel.voiceVolume = 0f
            editState.editModel.editorProModel.modelMute = true
        } else {
            editState.editModel.voiceVolume = vol
            editState.editModel.editorProModel.modelMute = false
        }
        // With no track holder or no tracks the list is empty, so no linked audio is found.
        val allSlots = audioState.trackHolder?.tracks?.flatMap { it.LJIILLIIL() } ?: emptyList()
        // 自动剪辑模式只被读取，不算作有原声
        val isHasOrigin = allSlots.any { it.isAudioResourceLinked() } || (editState.editModel.isCurrentAutoCutMode && false)
        // Recorder parameters are created only the first time; an existing object is kept and only
        // adjusted below, so earlier choices survive repeated prepare calls.
        if (editState.editModel.veAudioRecorderParam == null) {
            editState.editModel.veAudioRecorderParam = AudioRecorderParam().apply {
                this.hasOriginalSound = isHasOrigin
                this.needOriginalSound = isHasOrigin
            }
        }
        val param = editState.editModel.veAudioRecorderParam
        if (param != null) {
            // needOriginalSound is only ever raised here, never lowered. Example: created with
            // false, isMuted false turns it true, while isMuted true leaves it false.
            if (!param.needOriginalSound) {
                param.needOriginalSound = !isMuted
            }
            if (param.needOriginalSound) {
                param.muteByAudioCopyright = false
            }
            // Copies the already adjusted volume, so a muted result passes 0 to the recorder.
            param.voiceVolume = editState.editModel.voiceVolume
        }
        // The counts are copied both to the edit model and to the mob model's origin counts.
        val (videoCount, photoCount) = VideoEditPageUtils.countMainTrackSlots(editState.nleModel, false)
        editState.editModel.videoCount = videoCount
        editState.editModel.photoCount = photoCount
        editState.editModel.creativeModel.commonMobModel.originVideoCount = videoCount
        editState.editModel.creativeModel.commonMobModel.originPhotoCount = photoCount
        editState.editModel.syncEffects(editState.nleModel)
        AIGCEligibilityChecker.syncEditModel(editState.editModel, editState.nleModel)
        // Loading the model into the legacy scene comes last, after every edit-model field above
        // has been set.
        epInitLegacyApi.getLegacyScene().loadModel(editState.nleModel)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * A track qualifies if either check on it passes.
     */
    override fun isTrackSupported(track: NLETrack): Boolean {
        return track.LJIIJJI() || track.isSpecialAudioTrack()
    }

    override suspend fun onSyncDataAsync(audioState: AudioEditState, editState: EditState) {
        // 根据选中的资源去匹配panel
        run {
            val tabController = bottomBarApiComponent?.getItemListController() ?: return@run
            val nodeUUID = editorContext.currentNode()?.uuid ?: return@run
            val selectedItem = tabController.getCurrentItem() ?: return@run
            val audioSlots: MutableList<NLETrackSlot> = mutableListOf()
            audioState.trackSnapshot?.tracks?.forEach { audioTrackAndSlots ->
                audioSlots.addAll(audioTrackAndSlots.track.LJIILLIIL())
            }
            // The current editor node is matched by uuid against slots from every track in the
            // snapshot; the first match wins.
            val selectedNode = audioSlots.firstOrNull {
                it.uuid == nodeUUID
            } ?: return@run
            // Each item of the current tab gets a freshly created panel for the selected slot.
            selectedItem.items.forEach {
                tabController.putItem(
                    it.itemKey,
                    BottomItemPanelRegistry.createPanel(
                        selectedNode, it.itemKey
                    ),
                    false
                )
            }
        }
        // 设置根panel
        val audioRoot = BottomItemPanelRegistry.createRootPanel(
            "bottom_item_root_sound_sync", editState.nleModel, diContainer
        )
        // The root panel is put even when the block above exited early; it is skipped only when
        // the bottom bar service or its controller is null.
        bottomBarApiComponent?.getItemListController()?.putItem(
            "bottom_item_root_sound_sync", audioRoot, false
        )
    }

    override fun onApplied(
        editState: EditState,
        normalEditData: NormalEditData
    ): Boolean {
        val nleModel = editState.nleModel
        val voiceVolume = editState.editModel.voiceVolume
        val modelMute = editState.editModel.editorProModel.modelMute
        // Voice and mute sources are looked up from the current model at apply time, not carried
        // over from prepare.
        val voiceVideoTrack = modelInitializer.getVoiceSource(nleModel)
        val mutedTrack = modelInitializer.getMuteSource(nleModel)
        modelInitializer.applyVolume(
            nleModel,
            voiceVideoTrack, mutedTrack, voiceVolume, modelMute
        )
        return false
    }

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean {
        return false
    }

    override fun reset() {

    }
}
