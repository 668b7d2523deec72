/*
 * Builds the music selection state for the edit page once the editor load task has delivered the
 * NLE timeline and edit model, and rewrites music-related extras on that timeline along the way.
 * awaitResult picks the music (draft music replaces the model's), caches it, settles the
 * stick-point sync flag, clears stale beat extras, binds each BGM slot to its music and audio
 * file, and lifts the time-space node to layer 0. Its last step copies the music model and the
 * multi-music entrance flag into musicBackup. onEditModelUpdated reads that backup, so it only
 * carries real values after awaitResult has completed.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS534S0100000_7

class MusicTrackInitializer(
    locator: ServiceLocator13
) : LaunchTask<MusicSelectionState>() {

    /**
     * Awaited first in awaitResult; its nleModel and editModel are the only inputs the rest of
     * that method works on.
     */
    val editorProLoadTask = locator.get(EditorProLoadTask::class.java)

    init {
        locator.get(EditModelRecorder::class.java)
    }

    /**
     * Its value is cast to HostActivity only when a matched slot needs its audio path resolved.
     */
    val resourceCacheLazy = LazyFactory2.create(AwS534S0100000_7(locator, 684))
    /**
     * Filled at the end of awaitResult and read by onEditModelUpdated.
     */
    val musicBackup = BuzMusicState()

    /**
     * Returns a new state each call, but writes extras, layers and track types straight into the
     * loaded timeline and edit model.
     */
    override suspend fun awaitResult(): MusicSelectionState {
        val loadResult = editorProLoadTask.await()
        val nleModel = loadResult.nleModel
        val editModel = loadResult.editModel
        val isRetakeVideo = editModel.isRetakeVideo
        val music = extractAVMusic(editModel.creativeModel.musicBuzModel)
        var soundSyncTrack: Int? = null

        // music stays null when neither the edit model nor the draft holds music.
        val state = MusicSelectionState(null)
        val creativeModel = editModel.creativeModel
        extractAVMusic(creativeModel?.musicBuzModel)
        if (music != null) {
            state.music = music
            MusicCache.cacheMusic(music)
            music.extendMusicList?.forEach {
                MusicCache.cacheMusic(it)
            }
        }
        // Falls back to 0 when no music was extracted.
        state.startFromCut = music?.musicStartFromCut ?: 0
        val currentCreativeModel = editModel.creativeModel
        MusicApplier.applyMusic(music, false, currentCreativeModel?.musicBuzModel)

        // Draft music replaces the music picked above and is applied over the model's music model.
        if (PublishEditHelper2.hasNleDraftData(editModel)) {
            val draftMusic = extractAVMusic(editModel.creativeModel.editorProDraftModel.musicBuzModel)
            if (draftMusic != null) {
                state.music = draftMusic
                MusicCache.cacheMusic(draftMusic)
                MusicApplier.applyMusic(draftMusic, false, editModel.creativeModel.musicBuzModel)
            }
        }

        val musicTracks = EditModelChecks.findMusicTracks(nleModel)
        // True only when at least one music track exists and the first entry is non-null.
        state.hasAudioTrack = musicTracks.isNotEmpty() && ListProtector.get(musicTracks, 0) != null
        // For a normal edit the sync flag starts from editMusicSyncMode; a retake reads it from
        // the timeline instead.
        if (!isRetakeVideo) {
            state.syncEnabled = editModel.editMusicSyncMode
            val mainNode = nleModel.mainTrack
            // The first time sync is on and the main track has no switch extra, each slot gets a
            // mute volume of "1.0" if its audio resource is linked and "0.0" otherwise.
            if (mainNode != null && !mainNode.hasExtra("ep_stick_point_switch") && state.syncEnabled) {
                val mainTrack = nleModel.mainTrack
                if (mainTrack != null) {
                    for (slot in mainTrack.LJIIZILJ()) {
                        slot.setExtra("slot_mute_volume", if (TimelineQueries.isAudioResourceLinked(slot)) "1.0" else "0.0")
                    }
                }
            } else if (ConditionCheck.check(editModel)) {
                val mainTrack = nleModel.mainTrack
                if (mainTrack != null && mainTrack.hasExtra("ep_stick_point_switch")) {
                    // Once the switch extra exists, the timeline's stick-point state replaces the
                    // model flag, but only when ConditionCheck passes.
                    state.syncEnabled = StickPointUtils.isStickPointOn(nleModel)
                }
            }
        } else {
            state.syncEnabled = StickPointUtils.isStickPointOn(nleModel)
        }

        val mainTrackAfter = nleModel.mainTrack
        // Selected only when the main track's LJIILLIIL() list has at least two entries and the
        // timeline is not a single track.
        state.isSelected = mainTrackAfter != null && mainTrackAfter.LJIILLIIL().size >= 2 && !EditModelChecks.isSingleTrack(nleModel)
        // Stored as "true" or "false", so later runs see the extra and skip the mute-volume pass
        // above.
        nleModel.mainTrack?.setExtra("ep_stick_point_switch", state.syncEnabled.toString())

        val editMusicSyncMode = editModel.editMusicSyncMode
        val tracks = nleModel.tracks
        if (tracks != null) {
            val musicTrack = tracks.firstOrNull {
                TimelineQueries.isAudioTrackType(it) || TimelineQueries.isEditorMusicTrack(it)
            }
            if (musicTrack != null) {
                val firstSlot = ListUtils17.firstSlotOrNull(musicTrack.LJIIZILJ())
                // Beat extras on the first music slot are dropped only when there is no sound-sync
                // track and edit sync mode is off.
                if (firstSlot != null && !BeatSyncUtils.hasSoundSyncTrack(nleModel) && !editMusicSyncMode) {
                    if (firstSlot.hasExtra("audio_stick_points")) {
                        firstSlot.removeExtraWithKey("audio_stick_points")
                    }
                    if (firstSlot.hasExtra("beats_auto_generate_enable")) {
                        firstSlot.removeExtraWithKey("beats_auto_generate_enable")
                    }
                    if (firstSlot.hasExtra("beats_source")) {
                        firstSlot.removeExtraWithKey("beats_source")
                    }
                    if (firstSlot.hasExtra("sound_sync_beats_count")) {
                        firstSlot.removeExtraWithKey("sound_sync_beats_count")
                    }
                }
            }
        }

        // Timelines longer than 60000000 duration units turn the multi-music entrance on; shorter
        // ones leave the flag as it was.
        if (nleModel.duration > 60000000L) {
            editModel.editorProModel.showMultiMusicEntrance = true
        }

        if (!editModel.isRetakeVideo) {
            val stickPointOn = state.syncEnabled
            nleModel.mainTrack?.setExtra("ep_stick_point_switch", stickPointOn.toString())
            if (stickPointOn) {
                TimelineUtils.syncImageDurations(nleModel, true)
                // Beat extras are written only if no sound-sync track already carries them.
                if (!BeatSyncUtils.hasSoundSyncTrack(nleModel)) {
                    BeatSyncUtils.writeBeatExtras(nleModel)
                }
            }

            // The track tagged "BGM" is retyped as an audio track before its slots are bound to
            // music.
            val bgmTrack = nleModel.tracks.firstOrNull { it.getExtra("AudioTrackType") == "BGM" }
            if (bgmTrack != null) {
                bgmTrack.setExtra("track_type", "audio")
                bgmTrack.LJJI(TrackType.AUDIO)
                val bgmMusic = extractAVMusic(editModel.creativeModel.musicBuzModel)
                val slots = bgmTrack.LJIIZILJ()
                for ((index, slot) in slots.withIndex()) {
                    val segment = slot.LJIJJLI()
                    // A lone slot whose endTime is -2 gets a real end, the smaller of its resource
                    // duration and the measured end; e.g. 30000000 against 20000000 gives
                    // 20000000.
                    if (slots.size == 1 && slot.endTime == -2L) {
                        slot.endTime = minOf(slot.LJIJJLI().LIZIZ().duration, nleModel.measuredEndTime)
                    }
                    var slotMusicId: String? = SlotLabelResolver.resolveLabel(slot)
                    var musicIdExtra = ""
                    // Without an id on the slot, the id follows "clip_id=" in the audio resource
                    if (slotMusicId.isNullOrEmpty()) {
                        val audio = NLESegmentAudio.LJ(segment)
                        val av: NLEResourceAV? = audio?.LJFF()
                        val extra = if (av != null && av.hasExtra("biz_res_id")) av.getExtra("biz_res_id") else null
                        var resolved = false
                        if (extra != null) {
                            // The id is the second part of the split, so "a?clip_id=42" yields
                            // "42"; when getItem returns null, resolved stays false and the
                            // resource id is tried.
                            val parts = extra.split("clip_id=")
                            slotMusicId = ListUtils17.getItem(1, parts) as String?
                            if (slotMusicId != null) {
                                resolved = true
                            }
                        } else if (av == null) {
                            // With no audio resource the id becomes "", which only matches music
                            // whose id is also "".
                            slotMusicId = ""
                            resolved = true
                        }
                        if (!resolved) {
                            // Reached only when av is non-null: either the extra gave no id, or av
                            // lacks "biz_res_id"; an empty resource id also ends as "".
                            val resourceId = av!!.LIZLLL()
                            val splitSource = if (resourceId.isNullOrEmpty()) null else av.LIZLLL()
                            val resourceParts = splitSource?.split("clip_id=")
                            slotMusicId = resourceParts?.let { ListUtils17.getItem(1, it) as String? } ?: ""
                        }
                    }
                    // The slot matches the main BGM music first, then any entry of its extended
                    // music list; otherwise slotMusic is null and the slot is only logged.
                    val slotMusic: AVMusic? = if (bgmMusic?.musicId == slotMusicId) {
                        bgmMusic
                    } else {
                        bgmMusic?.extendMusicList?.firstOrNull { it.musicId == slotMusicId }
                    }
                    ToolsLog.debug(
                        MusicLogger.musicTag,
                        "EditProMusicController",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("initMusicTrack index=").append(index)
                                .append(", musicName=").append(slotMusic?.musicName)
                                .append(", musicId=").append(slotMusicId)
                                .append(", \nstartTime=").append(slot.startTime)
                                .append(", endTime=").append(slot.endTime)
                                .append(", duration=").append(slot.duration)
                        )
                    )
                    if (slotMusic != null) {
                        val audioPath = MusicHelper.resolveAudioPath(resourceCacheLazy.value as HostActivity, slotMusic)
                        if (audioPath != null && segment != null) {
                            val resourceNode = segment.LIZIZ()
                            resourceNode?.LJIIJ(audioPath)
                        }
                        // The old music id extra is replaced by "ep_audio_music_id", which is ""
                        // when the matched music has no id.
                        if (slot.hasExtra("slot_extra_music_id")) {
                            slot.removeExtraWithKey("slot_extra_music_id")
                        }
                        slotMusic.musicId?.let {
                            musicIdExtra = it
                        }
                        slot.setExtra("ep_audio_music_id", musicIdExtra)
                        if (!TextUtils.isEmpty(slotMusic.path)) {
                            var musicPath: String? = MusicPathUtils.resolveMusicPath(slotMusic)
                            // With the flag on, the stored path is used when the resolved one is
                            // empty or not a valid file; with it off, only when empty.
                            if (FeatureFlagChecker2.isEnabled()) {
                                if (!StringParser.isNotEmpty(musicPath) || !FileUtils4.isValidFile(musicPath)) {
                                    musicPath = slotMusic.path
                                }
                            } else if (!StringParser.isNotEmpty(musicPath)) {
                                musicPath = slotMusic.path
                            }
                            val shootDuration = MusicPathUtils.durationOf(slotMusic, musicPath)
                            // "shoot_duration" is replaced by "ep_bgm_shoot_duration", computed
                            // from the chosen path.
                            if (slot.hasExtra("shoot_duration")) {
                                slot.removeExtraWithKey("shoot_duration")
                            }
                            slot.setExtra("ep_bgm_shoot_duration", shootDuration.toString())
                        }
                    }
                    // Reset on every slot, so after this loop it is null and is reused below to
                    // hold the lowest layer.
                    soundSyncTrack = null
                }
            }

            // Put the time-space node on layer 0 and shift the others up if one already uses it
            val timeSpaceNode = EditModelChecks.findTimeSpaceNode(nleModel)
            if (timeSpaceNode != null) {
                val eligibleTracks = ArrayList<NLETimeSpaceNode>()
                for (candidate in nleModel.tracks) {
                    if (TimelineQueries.isEligibleTrack(candidate, false)) {
                        eligibleTracks.add(candidate)
                    }
                }
                if (eligibleTracks.isNotEmpty()) {
                    // Lowest layer among tracks that pass isEligibleTrack(candidate, false).
                    soundSyncTrack = eligibleTracks.minOfOrNull { it.layer }
                }
                // Nothing moves if the node already sits on layer 0.
                if (timeSpaceNode.layer != 0) {
                    timeSpaceNode.layer = 0
                    // Other tracks shift up only when one already uses layer 0; eligible layers 0
                    // and 2 become 1 and 3.
                    if (soundSyncTrack != null && soundSyncTrack == 0) {
                        for (trackNode in eligibleTracks) {
                            trackNode.layer = trackNode.layer + 1
                        }
                    }
                }
            }
        }

        // The backup holds the model's music after all the changes above.
        val backup = musicBackup
        backup.buzModel = editModel.creativeModel.musicBuzModel
        backup.showMultiMusicEntrance = editModel.editorProModel.showMultiMusicEntrance

        return state
    }

    /**
     * Copies the backup onto a newer model; a null music model is skipped, while
     * showMultiMusicEntrance is copied even if awaitResult never ran and the backup still has its
     * default.
     */
    override fun onEditModelUpdated(model: VideoPublishEditModel) {
        val buzModel = musicBackup.buzModel
        if (buzModel != null) {
            model.creativeModel.musicBuzModel = buzModel
        }
        model.editorProModel.showMultiMusicEntrance = musicBackup.showMultiMusicEntrance
    }
}
