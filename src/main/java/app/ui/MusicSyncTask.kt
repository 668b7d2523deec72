/*
 * Rebuilds the background music choice from the music track, buffers it in prepare, starts it in
 * the following onApplied and refreshes the sound panels in onSyncDataAsync. prepare resolves a
 * path and an AVMusic from the edit model, copies and saves the stick-point sync mode, and, when
 * the music track has slots, either builds one merged extended music or fills trim points, volume
 * and origin for the first slot and each extension slot. The result goes into pendingMusic and
 * pendingApply is set. onApplied clears the flag, so a prepare must run before each music start.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic

/**
 * 背景音乐的执行节点
 */
class MusicSyncTask(override val diContainer: DiContainer) : DiContainerOwner, EditTaskExtras {
    override val taskType: TaskType = TaskType.MUSIC
    /**
     * Path and music buffered by prepare for the next onApplied; an empty path with null music is
     * stored when there is no usable music track.
     */
    private var pendingMusic: Pair<String?, AVMusic?>? = null
    /**
     * Set by prepare and cleared by onApplied, so each prepare leads to at most one music start.
     */
    private var pendingApply: Boolean = false
    private val musicController by DiProvider.provideService(diContainer, IEditMusicController::class.java, null)
    private val editPreviewApi by DiProvider.provideComponent(diContainer, TiktokEditPreviewApi::class.java, null)
    private val bottomBarApiComponent by DiProvider.provideService(diContainer, BottomBarApiComponent::class.java, null)
    private val editorContext by DiProvider.provideComponent(diContainer, EditorContextApi::class.java, null)
    /**
     * onApplied starts music through this holder's controller rather than through the
     * musicController field.
     */
    private val handleHolder = EditorHandleHolder(this)
    override fun isEnabled(): Boolean {
        return false
    }

    override fun isTrackSupported(track: NLETrack): Boolean {
        return track.isAudioTrackTypeInList()
    }

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean {
        return false
    }

    override suspend fun prepare(
        audioState: AudioEditState,
        editState: EditState
    ) {
        val musicTrack = EditModelChecks.findMusicTrack(editState.nleModel)
        val editModel = editState.editModel
        val nleModel = editState.nleModel
        val newMusic = extractAVMusic(editModel.creativeModel.musicBuzModel)

        // With the feature on, local music uses its local path and other music the first play URL,
        // and a null newMusic gives a null path; with it off, the local path helper is used for
        // all music.
        val musicPath = if (FeatureFlagChecker.isFeatureOn()) {
            newMusic?.run {
                if (isLocalMusic) {
                    MusicPathUtils.getLocalPath(newMusic)
                } else {
                    playUrl?.urlList?.firstOrNull()
                }
            }
        } else {
            MusicPathUtils.getLocalPath(newMusic)
        }
        // Sync mode mirrors whether stick points are on; syncClickFrom is set only in that mode
        // and cleared otherwise, and the mode is saved under the shoot way.
        editModel.editMusicSyncMode = StickPointUtils.isStickPointOn(nleModel)
        editModel.creativeModel.musicBuzModel.syncClickFrom =
            if (editModel.editMusicSyncMode) "editor_pro_panel" else null
        MusicSyncPrefs.saveSyncMode(
            editModel.mShootWay,
            editModel.editMusicSyncMode
        )
        val vecMusicTrackSlots = musicTrack?.LJIIZILJ()
        val newMusicPath = musicPath
        // Music is rebuilt only when the music, the track and at least one slot all exist;
        // otherwise the origin is cleared and an empty path with null music is buffered.
        pendingMusic = if (newMusic != null && musicTrack != null && vecMusicTrackSlots != null && vecMusicTrackSlots.isNotEmpty()) {
            // The origin stored in the track extra wins; if it is null or empty, the original
            // model's origin is used, falling back to an empty string.
            var origin = musicTrack.getExtra("music_origin_for_mod")
            if (origin == null || origin.isEmpty()) {
                origin = editState.originalModel?.musicOrigin ?: ""
            }
            editModel.musicOrigin = origin
            var finalMusic: AVMusic? = null
            // With more than one slot and a rebuild required, one extended music model is built
            // from all slots; if the builder returns null, null music is buffered with the path.
            if (vecMusicTrackSlots.size > 1 && EditModelChecks.shouldRebuildMusic(
                    editModel, nleModel, false
                )
            ) {
                val tempMusicBuzModel = MusicBuzModelBuilder.buildExtendMusic(vecMusicTrackSlots, editModel, editModel)
                if (tempMusicBuzModel != null) {
                    finalMusic = extractAVMusic(tempMusicBuzModel)
                }
            } else {
                // Otherwise the first slot describes the main music, and any further slots are
                // matched to extension entries.
                val musicTrackSlot = vecMusicTrackSlots.first()
                val originMusicSegment: NLESegmentAudio? = NLESegmentAudio.LJ(musicTrackSlot.LJIJJLI())
                editModel.mMusicPath = newMusicPath
                editModel.musicRequestId = RequestIdResolver.getRequestId(newMusic)
                // Segment times are divided by 1000 and default to 0 when the segment is null.
                // Example: 2500 becomes 2, since integer division drops the remainder.
                editModel.mMusicStart = (originMusicSegment?.LJIJ()?.toInt()
                    ?: 0) / 1000
                editModel.mMusicEnd = (originMusicSegment?.LJIIZILJ()?.toInt()
                    ?: 0) / 1000
                // The same trim points are written onto the AVMusic, so the buffered model matches
                // the edit model.
                newMusic.musicStart = editModel.mMusicStart
                newMusic.musicEndFromCut = editModel.mMusicEnd
                editModel.mCurMusicLength = MusicPathUtils.getAudioDuration(newMusic.duration, newMusicPath)
                editModel.musicVolume = musicTrackSlot.getMaxVolumeAcrossSlots()
                editModel.setIsSoundLoop(false)
                editModel.isOriginalSound = newMusic.isOriginalSound
                editModel.musicOrigin = editModel.musicOrigin
                if (vecMusicTrackSlots.size > 1) {
                    // Slot i+1 is paired with extension entry i on both the buz model and the
                    // AVMusic; a slot whose entry is missing on either side is skipped. Example:
                    // three slots update entries 0 and 1.
                    vecMusicTrackSlots.drop(1).forEachIndexed { index, trackSlot ->
                        val musicBuzModel =
                            editModel.creativeModel.musicBuzModel.extendMusicList?.getOrNull(
                                index
                            )
                        val musicModel = newMusic.extendMusicList?.getOrNull(index)
                        if (musicBuzModel != null && musicModel != null) {
                            val extendOriginMusicSegment: NLESegmentAudio? =
                                NLESegmentAudio.LJ(trackSlot.LJIJJLI())
                            // Each extension reuses the main music path and the origin resolved
                            // above.
                            musicBuzModel.musicPath = newMusicPath
                            musicBuzModel.musicRequestId =
                                RequestIdResolver.getRequestId(musicModel)
                            musicBuzModel.musicStart = (extendOriginMusicSegment?.LJIJ()?.toInt()
                                ?: 0) / 1000
                            musicBuzModel.musicEndFromCut = (extendOriginMusicSegment?.LJIIZILJ()
                                ?.toInt() ?: 0) / 1000
                            musicModel.musicStart = musicBuzModel.musicStart
                            musicModel.musicEndFromCut = musicBuzModel.musicEndFromCut
                            musicBuzModel.mCurMusicLength =
                                MusicPathUtils.getAudioDuration(musicModel.duration, newMusicPath)
                            musicBuzModel.musicVolume = trackSlot.getMaxVolumeAcrossSlots()
                            musicBuzModel.isSoundLoop = false
                            musicBuzModel.isOriginalSound = musicModel.isOriginalSound
                            musicBuzModel.musicOrigin = editModel.musicOrigin
                        }
                    }
                }
                finalMusic = newMusic
            }
            Pair(newMusicPath, finalMusic)
        } else {
            editModel.musicOrigin = null
            Pair("", null)
        }
        pendingApply = true
    }

    override fun onApplied(
        editState: EditState,
        normalEditData: NormalEditData
    ): Boolean {
        // The flag is read and cleared before any call, so a second onApplied without a new
        // prepare does not restart the music.
        val willApplyPendingMusic = pendingApply
        pendingApply = false
        if (willApplyPendingMusic) {
            // A null pendingMusic skips the start even when the flag was set; the buffered path
            // and model are played from the start.
            pendingMusic?.let { (path, model) ->
                handleHolder.handle.musicController?.startMusic(
                    musicPath = path, aVMusic = model, isUpdateState = false, playFromStart = true,
                    needClearLastPath = false, isFromVoiceChangeOrDubDuet = false, startTime = -1L,
                    checkDub = false, fetchFromDubDuet = true, lyricInfoJson = "", isFromOpenApi = false
                )
            }
        } else if (AlbumFlag.flag.value) {
            // The applied callback fires only when no pending music was started and the album flag
            // is on.
            val audioTrackEditorListener: AudioTrackEditor? =
                diContainer.resolve(ComponentRegistry::class.java, null).getListener(AudioTrackEditor::class.java)
            audioTrackEditorListener?.onMusicApplied()
        }
        // Independent of the branch above, the skipped callback fires whenever voice was not
        // changed, so both callbacks can run in one call.
        if (!normalEditData.isVoiceChanged) {
            val audioTrackEditorListener: AudioTrackEditor? =
                diContainer.resolve(ComponentRegistry::class.java, null).getListener(AudioTrackEditor::class.java)
            audioTrackEditorListener?.onMusicSkipped()
        }
        return false
    }

    override suspend fun onSyncDataAsync(audioState: AudioEditState, editState: EditState) {
        // 设置根panel
        val nleModel = editState.nleModel
        // The root panel is put before the selection checks, so it is in place even when they
        // return early.
        val audioRoot = BottomItemPanelRegistry.createRootPanel(
            "bottom_item_root_sound_sync", nleModel, diContainer
        )
        bottomBarApiComponent?.getItemListController()?.putItem(
            "bottom_item_root_sound_sync", audioRoot, false
        )
        // 根据选中的资源去匹配panel
        val tabController = bottomBarApiComponent?.getItemListController() ?: return
        val nodeUUID = editorContext.currentNode()?.uuid ?: return
        val selectedItem = tabController.getCurrentItem() ?: return
        val audioSlots: MutableList<NLETrackSlot> = mutableListOf()
        audioState.trackSnapshot?.tracks?.forEach { audioTrackAndSlots ->
            audioSlots.addAll(audioTrackAndSlots.track.LJIILLIIL())
        }
        // First slot across all snapshot tracks whose uuid equals the current node's uuid.
        val selectedNode = audioSlots.firstOrNull {
            it.uuid == nodeUUID
        } ?: return
        // The lyric editing item is not replaced here; every other item of the current tab gets a
        // new panel for the selected slot.
        selectedItem.items
            .filter { it.itemKey != "bottom_item_bgm_edit_lyric" }
            .forEach {
                val newPanel = BottomItemPanelRegistry.createPanel(selectedNode, it.itemKey)
                tabController.putItem(
                    it.itemKey,
                    newPanel,
                    false
                )
            }
    }

    override fun reset() {

    }
}
