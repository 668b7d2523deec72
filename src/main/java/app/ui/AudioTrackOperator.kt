/*
 * Edits audio tracks and their slots in the session's timeline model. It adds tracks, builds slots
 * from an AudioParam, inserts, extends and re-packs slots, and adds or removes fade and
 * noise-reduction filters. Most mutating methods change the model objects in place and then call
 * commit once, with a CommitMode and an optional action JSON built from EventParams5, so every
 * edit must happen before that call to be part of it. When no slot is passed, methods fall back to
 * the inherited currentSlot and currentTrack. Slot times and clip bounds are in microseconds,
 * while parsed file durations are in milliseconds and are converted with TimeUnit.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioFadeFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioSamiFilter
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class AudioTrackOperator(session: EditorSession) : BaseAnimationHandler(session), AudioOperator {

    /**
     * Resolves the track from the given slot through trackModel, or uses currentTrack and
     * currentSlot when slot is null. It logs and returns (null, null) unless the track exists and
     * is AUDIO. Otherwise it passes the slot to LJIL, retags a BGM track as EDITOR_MUSIC, sets the
     * model flag and the multi-music flag, commits once and returns the resolved pair.
     */
    override fun selectAudioTrack(slot: NLETrackSlot?, commitMode: app.ui.CommitMode): Pair<NLETrack?, NLETrackSlot?> {
        val selectedSlot = slot ?: currentSlot
        val selectedNleTrack = if (slot == null) currentTrack else createdSource.trackModel.getTrackBySlot(slot)
        if (selectedNleTrack == null || selectedNleTrack.trackType != TrackType.AUDIO) {
            EditorAnalytics.logError("selectedNleTrack is not audio track")
            return Pair(null, null)
        }
        selectedNleTrack.LJIL(selectedSlot)
        if (selectedNleTrack.getExtra("AudioTrackType") == "BGM") {
            selectedNleTrack.setExtra("AudioTrackType", "EDITOR_MUSIC")
        }
        // The hasExtra check means the flag is written only the first time; later calls leave the
        // stored value as it is.
        if (!editTimeLineModel.hasExtra("model_extra_is_audio_deleted")) {
            editTimeLineModel.setExtra("model_extra_is_audio_deleted", "true")
        }
        // The multi-music flag is only ever set to true here and never cleared, even if the count
        // later drops to one.
        if (TrackUtils.isAudioTrackTypeInList(selectedNleTrack) && selectedNleTrack.LJIILLIIL().size > 1) {
            selectedNleTrack.setExtra("is_ep_multi_music", "true")
        }
        commit(null, commitMode)
        return Pair(selectedNleTrack, selectedSlot)
    }

    override fun addAudioTrack(
        param: AudioParam,
        commitMode: app.ui.CommitMode,
    ): NLETrackSlot? {
        // The parse result is used only as a null check. With allowEmptyFile true, an unreadable
        // path continues, and createAudioSlot parses the file again.
        ResourceParser.parseAudioFile(param.filePath) ?: run {
            if (!param.allowEmptyFile) {
                EditorAnalytics.logError("Invalid audio file path")
                return null
            }
        }
        val track = NLETrack()
        track.LJJIFFI(false)
        track.layer = param.audioTrackLayer
        track.setExtra("track_type", "audio")
        track.LJJI(TrackType.AUDIO)
        track.setExtra("music_name", param.musicName)

        // Returning here happens before the track reaches the model, so a failed slot leaves
        // nothing added and nothing committed.
        val slot = createAudioSlot(param) ?: return null
        // The filter is applied with CommitMode.NONE so that its change is recorded only by the
        // single commit at the end of this method.
        if (param.applyReduceNoiseFilter) {
            applyReduceNoiseFilter(
                slot = slot,
                commitMode = app.ui.CommitMode.NONE,
                modelPath = param.reduceNoiseModelPath
            )
        }
        track.LIZIZ(slot)
        // 找到需要被挤下来的在其下面的所有轨道并调整其layer
        val nonSystemTrackSet = TrackUtils.getPureAudioTracks(editTimeLineModel)
        val tracksNeedToReduceLayer = arrayListOf<NLETimeSpaceNode>()
        // The new track has not been added yet, so it is not shifted itself. Example: inserting at
        // layer 2 with pure audio tracks at layers 1, 2 and 3 moves them to 1, 3 and 4, which
        // frees layer 2.
        nonSystemTrackSet.forEach {
            if (it.layer >= param.audioTrackLayer) tracksNeedToReduceLayer.add(it)
        }
        if (tracksNeedToReduceLayer.isNotEmpty()) {
            tracksNeedToReduceLayer.forEach {
                it.layer += 1
            }
        }
        param.audioTrackType?.let {
            track.setExtra("AudioTrackType", it)
        }
        editTimeLineModel.addTrack(track)
        createdSource.timelineView().refresh()
        // Only AUDIO_RECORD tracks commit with an action descriptor; every other type commits with
        // null.
        val actionJson = if (param.audioTrackType == "AUDIO_RECORD") {
            EventParams5(EditAction.ADD_RECORDED_AUDIO.nameId).toJson()
        } else {
            null
        }
        commit(actionJson, commitMode)

        return slot
    }

    /**
     * Builds the slot with createAudioSlot and hands it to the existing track through LIZIZ. No
     * layers shift and no noise filter is applied. Returns null without committing when slot
     * creation fails.
     */
    override fun addSlotToTrack(
        param: AudioParam,
        track: NLETrack,
        commitMode: app.ui.CommitMode,
    ): NLETrackSlot? {
        val slot = createAudioSlot(param) ?: return null
        track.LIZIZ(slot)
        commit(null, commitMode)
        return slot
    }

    /**
     * Loops from 30000 before the selected slot's measured start, floored at 0, to its measured
     * end, without starting playback. Example: start 50000 gives 20000, and start 10000 gives 0.
     * Does nothing when there is no current slot.
     */
    override fun previewBeforeStart(
        time: Long,
    ) {
        val selectedSlot = currentSlot ?: return
        val startTime = if (selectedSlot.measuredStartTime - 30000 > 0) {
            selectedSlot.measuredStartTime - 30000
        } else 0L
        previewController.previewRange(
            startTime,
            selectedSlot.measuredEndTime,
            startPlay = false,
            keepLoop = true
        )
    }

    /**
     * Start is measured end minus time minus 30000, floored at 0, and the end is 30000 past the
     * measured end. Example: end 100000 with time 20000 previews 50000 to 130000.
     */
    override fun previewAfterEnd(
        time: Long,
    ) {
        val selectedSlot = currentSlot ?: return
        val startTime = if (selectedSlot.measuredEndTime - time - 30000 > 0) {
            selectedSlot.measuredEndTime - time - 30000
        } else 0L
        previewController.previewRange(
            startTime,
            selectedSlot.measuredEndTime + 30000,
            startPlay = false,
            keepLoop = true
        )
    }


    /**
     * Grows the slot's end into the blank before the next slot, or up to trackDuration for the
     * last slot. The growth is also limited by timelineDuration minus the audio's LJIJ() minus the
     * slot duration, and it is never negative. Example: end 5000 with the next slot at 8000 gives
     * a tail blank of 3000. With a timeline of 20000, LJIJ 4000 and duration 14000, the other
     * limit is 2000, so the end becomes 7000.
     */
    override fun extendSlotToNext(
        timelineDuration: Long,
        nleTrack: NLETrack,
        trackDuration: Long,
        slot: NLETrackSlot,
    ) {
        // A negative index means the slot is not in this track, and the method returns without
        // changes.
        val slotIndex = nleTrack.LJIILL(slot)
        if (slotIndex < 0 || slotIndex >= nleTrack.LJIILLIIL().size) return
        val nextSlotStartTime = if (slotIndex == nleTrack.LJIILLIIL().size - 1) trackDuration else nleTrack.LJIIZILJ()[slotIndex + 1].startTime

        if (slot.endTime < nextSlotStartTime) {
            val audio =
                NLESegmentAudio.LJ(slot.LJIJJLI()) ?: return
            val tailBlank = nextSlotStartTime - slot.endTime
            val trackDurBlank = timelineDuration - audio.LJIJ() - slot.duration
            val extendTime = max(min(trackDurBlank, tailBlank), 0L)
            slot.endTime = slot.endTime + extendTime
            // Moves the segment value set through LJJIII, the setter that receives timeClipEnd in
            // createAudioSlot, by the same amount, so the clip end stays in step with the slot
            // end.
            audio.LJJIII(audio.LJIIZILJ() + extendTime)
        }
    }

    /**
     * Replaces the selected slot with a new AUDIO slot built inline from param. Unlike
     * createAudioSlot, an unparsable file always aborts, the volume is always the default, and the
     * length cap uses getMaxTrackDuration. Returns null when the slot or track is missing, the
     * file fails to parse, the track is empty or the slot is not in it.
     */
    override fun insertAudioSlot(
        slot: NLETrackSlot?,
        param: AudioParam,
        jumpTime: Int,
        isJumpOff: Boolean,
        commitMode: app.ui.CommitMode
    ): NLETrackSlot? {
        val selectedSlot = slot ?: currentSlot
        val selectedNleTrack =
            if (slot == null) currentTrack else createdSource.trackModel.getTrackBySlot(slot)
        if (selectedSlot == null || selectedNleTrack == null) return null
        val audioDuration = ResourceParser.parseAudioFile(param.filePath)?.duration ?: run {
            EditorAnalytics.logError("Invalid audio file path")
            return null
        }
        val allSlots = selectedNleTrack.LJIIZILJ()
        val insertedSegmentIndex = selectedNleTrack.LJIILL(selectedSlot)
        if (allSlots.isEmpty()) return null
        if (insertedSegmentIndex < 0 || insertedSegmentIndex >= allSlots.size) return null

        /*** 新建 audio slot ***/
        val newSlot = NLETrackSlot()
        val newSegment = NLESegmentAudio()
        val newRes = NLEResourceAV()
        newRes.LJIIJ(param.musicName)
        newRes.LJIIL(AudioResourceType.AUDIO)
        newRes.setDuration(TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong()))
        newRes.LJIIIIZZ(param.filePath)
        newSegment.LJIJJ(newRes)
        TrackUtils.setDefaultVolume(newSegment)
        newSegment.LJJIIJ(param.timeClipStart)
        // A timeClipEnd of 0 means the whole file. Example: 3000 ms becomes 3000000.
        newSegment.LJJIII(if (param.timeClipEnd == 0L) TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong()) else param.timeClipEnd)
        newSegment.LJJII(false)
        newSegment.LJIJJLI(param.balancedGain)
        newSlot.LJJIZ(newSegment)
        newSlot.startTime = param.startTime
        // An explicit endTime wins. Otherwise the end is set only when the clip range is longer
        // than the file. Example: start 1000000, clip 0 to 5000000 and a 3000 ms file give an end
        // of 4000000. In every other case endTime keeps the value a new slot starts with.
        if (param.endTime != 0L) {
            newSlot.endTime = param.endTime
        } else if (param.timeClipEnd - param.timeClipStart > TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())) {
            newSlot.endTime = param.startTime + TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())
        }
        param.epMusicId?.let {
            newSlot.setExtra("ep_audio_music_id", it)
        }

        // Capping applies when the config flag is off (its default is true) or the audio is TTS.
        // Example: a limit of 10000000 and an end of 12000000 give an overflow of -2000000, so the
        // end is clamped to 10000000 and the clip end drops by 2000000.
        val enableOverMainDuration = ConfigProvider.get(ConfigKey.ENABLE_SUBTRACK_OVER_MAIN, true)
        if (!enableOverMainDuration || param.isTTSAudio) {
            val overDuration = TrackUtils.getMaxTrackDuration(createdSource.trackModel)
            val durationOutOfLength = overDuration - newSlot.endTime
            if (durationOutOfLength < 0) {
                newSlot.endTime = overDuration
                val audio = NLESegmentAudio.LJ(newSlot.LJIJJLI())
                audio?.let {
                    it.LJJIII(it.LJIIZILJ() + durationOutOfLength)
                }
            }
        }

        // A single-slot track and index 0 take the same path: the selected slot goes to LJIL and
        // the new slot to LIZIZ, and LJJIII follows below only when isJumpOff is set.
        if (allSlots.size == 1) {
            selectedNleTrack.LJIL(selectedSlot)
            selectedNleTrack.LIZIZ(newSlot)
        } else if (insertedSegmentIndex != 0) {
            if (!isJumpOff) {
                selectedNleTrack.LJIL(selectedSlot)
                selectedNleTrack.LIZIZ(newSlot)
                commit(null, commitMode)
                return newSlot
            } else {
                // prevSlot comes from allSlots, which was read before LJIL, so the index refers to
                // the order before removal. With isJumpOff, the new slot is placed through LIZJ
                // relative to that neighbour, and LJJIII runs before the early commit.
                val prevSlot = allSlots[insertedSegmentIndex - 1]
                selectedNleTrack.LJIL(selectedSlot)
                selectedNleTrack.LIZJ(newSlot, prevSlot)
                selectedNleTrack.LJJIII()
                commit(null, commitMode)
                return newSlot
            }
        } else {
            selectedNleTrack.LJIL(selectedSlot)
            selectedNleTrack.LIZIZ(newSlot)
        }
        if (isJumpOff) {
            selectedNleTrack.LJJIII()
        }

        commit(null, commitMode)
        return newSlot
    }

    /**
     * Creates the fade filter when the slot has none, or updates the existing one in place. A null
     * length keeps the fade object's current value, and a brand-new fade object has its own
     * defaults. The same lengths are mirrored onto the audio segment through LJJI and LJJIFFI, so
     * the filter and the segment agree.
     */
    override fun updateAudioFade(
        fadeParam: AudioFadeParam,
        slot: NLETrackSlot?,
        commitMode: app.ui.CommitMode,
        editActionNameId: String?,
    ) {
        val selectedSlot = slot ?: currentSlot ?: return
        var filter =
            selectedSlot.LJIJ(NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER())
        if (filter == null) {
            filter = NLEFilter()
            val fade = NLESegmentAudioFadeFilter()
            fade.LJIILLIIL(fadeParam.fadeInLength ?: fade.LJIILJJIL())
            fade.LJIIZILJ(fadeParam.fadeOutLength ?: fade.LJIILL())
            // The fade type is set through the static JNI function, which receives fade.LJ
            // together with the object.
            NLEEditorJniJNI.NLESegmentAudioFadeFilter_setFadeType(fade.LJ, fade, fadeParam.fadeType.swigValue())
            fade.LJIIJJI(NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER())
            NLESegmentAudio.LJ(selectedSlot.LJIJJLI())?.let { segAudio ->
                segAudio.LJJI(fadeParam.fadeInLength ?: segAudio.LJIIIIZZ())
                segAudio.LJJIFFI(fadeParam.fadeOutLength ?: segAudio.LJIIIZ())
            }
            filter.LIZLLL(fade)
            selectedSlot.LIZIZ(filter)
        } else {
            (NLESegmentAudioFadeFilter.LJIILIIL(filter.LIZJ()))?.let { fade ->
                fade.LJIILLIIL(fadeParam.fadeInLength ?: fade.LJIILJJIL())
                fade.LJIIZILJ(fadeParam.fadeOutLength ?: fade.LJIILL())
                NLEEditorJniJNI.NLESegmentAudioFadeFilter_setFadeType(fade.LJ, fade, fadeParam.fadeType.swigValue())
            }
            NLESegmentAudio.LJ(selectedSlot.LJIJJLI())?.let { segAudio ->
                segAudio.LJJI(fadeParam.fadeInLength ?: segAudio.LJIIIIZZ())
                segAudio.LJJIFFI(fadeParam.fadeOutLength ?: segAudio.LJIIIZ())
            }
        }

        // Exactly one commit happens: it carries the action JSON when an id is given and
        // serialises to non-null, and otherwise commits with null.
        editActionNameId?.let {
            val action = EventParams5(it).toJson()
            if (action != null) {
                commit(action, commitMode)
                return
            }
        }
        commit(null, commitMode)
    }

    /**
     * Returns the fade-in and fade-out lengths that were removed, as read from the filter before
     * removal. It zeroes the segment's fade values and removes the filter by name. The result is
     * (0, 0) when there is no filter or its payload is not a fade. The method still commits when
     * the slot has no filter, but returns (0, 0) without committing when there is no slot.
     */
    override fun clearAudioFade(
        slot: NLETrackSlot?,
        commitMode: app.ui.CommitMode,
        editActionNameId: String?,
    ): Pair<Long, Long> {
        val selectedSlot = slot ?: currentSlot ?: return Pair(0L, 0L)
        val filterName = NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER()
        val filter: NLEFilter? = selectedSlot.LJIJ(filterName)
        var fadePair = Pair(0L, 0L)
        if (filter != null) {
            NLESegmentAudioFadeFilter.LJIILIIL(filter.LIZJ())?.let { fade ->
                fadePair = Pair(fade.LJIILJJIL(), fade.LJIILL())
            }

            NLESegmentAudio.LJ(selectedSlot.LJIJJLI())?.let { segAudio ->
                segAudio.LJJI(0L)
                segAudio.LJJIFFI(0L)
            }
            selectedSlot.LJJIJIIJI(filterName)
        }

        editActionNameId?.let {
            val action = EventParams5(it).toJson()
            if (action != null) {
                commit(action, commitMode)
                return fadePair
            }
        }
        commit(null, commitMode)
        return fadePair
    }

    /**
     * Read-only and never commits. The pair order (fade in, fade out) matches clearAudioFade.
     */
    override fun getAudioFadeDurations(slot: NLETrackSlot): Pair<Long, Long> {
        val audioFadeFilterName = NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER()
        val filter: NLEFilter = slot.LJIJ(audioFadeFilterName) ?: return Pair(0L, 0L)
        val fade = NLESegmentAudioFadeFilter.LJIILIIL(filter.LIZJ()) ?: return Pair(0L, 0L)
        return Pair(fade.LJIILJJIL(), fade.LJIILL())
    }

    /**
     * Adds a denoise filter only when the slot has no audio filter found by findAudioSamiFilter.
     * An existing filter, including its model path, is left untouched, and in that case no commit
     * happens. modelPath may be null and is passed to the resource as is.
     */
    override fun applyReduceNoiseFilter(
        slot: NLETrackSlot,
        commitMode: app.ui.CommitMode,
        modelPath: String?,
    ) {
        var filter = TrackUtils.findAudioSamiFilter(slot)
        if (filter == null) {
            val audioSamiFilter = NLESegmentAudioSamiFilter()
            audioSamiFilter.LJIIJJI(NLEEditorJniJNI.NLEFilterName_getAUDIO_SAMI_FILTER())
            val samiType = NLEEditorJniJNI.NLESegmentAudioSamiFilter_TYPE_DENOISE_V3_get()
            NLEEditorJniJNI.NLESegmentAudioSamiFilter_setSamiType(audioSamiFilter.LJ, audioSamiFilter, samiType)
            val resource = NLEResourceNode()
            resource.LJIIL(AudioResourceType.FILTER)
            resource.LJIIIIZZ(modelPath)
            audioSamiFilter.LJIIJ(resource)

            filter = NLEFilter()
            filter.LIZLLL(audioSamiFilter)
            filter.setName(NLEEditorJniJNI.NLEFilterName_getAUDIO_SAMI_FILTER())
            slot.LIZIZ(filter)

            // An action descriptor is attached only for CommitMode.DONE. Other modes, such as the
            // NONE used by addAudioTrack, commit with null.
            val editActionNameId =
                if (commitMode == app.ui.CommitMode.DONE) EventParams5(
                    EditAction.REDUCE_NOISE.nameId
                ).toJson()
                else null
            commit(editActionNameId, commitMode)
        }
    }

    /**
     * Without a noise filter this returns without committing. The action id is the same
     * REDUCE_NOISE id that applying the filter uses.
     */
    override fun removeNoiseFilter(
        targetSlot: NLETrackSlot,
        commitMode: app.ui.CommitMode,
    ) {
        val filter = TrackUtils.findAudioSamiFilter(targetSlot)
        filter ?: return
        targetSlot.LJJIJ(filter)
        val editActionNameId =
            if (commitMode == app.ui.CommitMode.DONE) EventParams5(
                EditAction.REDUCE_NOISE.nameId
            ).toJson()
            else null
        commit(editActionNameId, commitMode)
    }

    override fun createAudioSlot(param: AudioParam): NLETrackSlot? {
        val audioFile = ResourceParser.parseAudioFile(param.filePath)
        if (audioFile == null && !param.allowEmptyFile) {
            EditorAnalytics.logError("Invalid audio file path")
            return null
        }
        // The duration comes first from param.duration, then from the parsed file, then 0, which
        // is reachable only when allowEmptyFile let an unreadable file through. In that case a
        // timeClipEnd of 0 leaves the clip end at 0.
        val audioDuration = param.duration ?: audioFile?.duration ?: 0
        val newSlot = NLETrackSlot()
        val newSegment = NLESegmentAudio()
        val newRes = NLEResourceAV()
        newRes.LJIIJ(param.musicName)
        if (param.isFromRecord) {
            // Record slots get an add order one above the model's current maximum. Example: a
            // maximum of 4 stores "5". The record check runs before the audio-effect check, so it
            // wins when both are set.
            newSlot.setExtra("ep_slot_add_order", (createdSource.trackModel.getMaxSlotAddOrder() + 1).toString())
            newRes.LJIIL(AudioResourceType.RECORD)
        } else if (param.isAudioEffect) {
            newRes.LJIIL(AudioResourceType.SOUND)
        } else {
            newRes.LJIIL(AudioResourceType.AUDIO)
        }
        newRes.setDuration(TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong()))
        newRes.LJIIIIZZ(param.filePath)
        newSegment.LJIJJ(newRes)
        // An explicit volume is set directly; otherwise TrackUtils supplies the default.
        param.volume?.let { newSegment.LJJIIJZLJL(it) } ?: TrackUtils.setDefaultVolume(newSegment)
        newSegment.LJJIIJ(param.timeClipStart)
        newSegment.LJJIII(if (param.timeClipEnd == 0L) TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong()) else param.timeClipEnd)
        newSegment.LJJII(false)
        newSegment.LJIJJLI(param.balancedGain)
        newSlot.LJJIZ(newSegment)
        newSlot.startTime = param.startTime
        if (param.endTime != 0L) {
            newSlot.endTime = param.endTime
        } else if (param.timeClipEnd - param.timeClipStart > TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())) {
            newSlot.endTime = param.startTime + TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())
        }

        val enableOverMainDuration = ConfigProvider.get(ConfigKey.ENABLE_SUBTRACK_OVER_MAIN, true)
        if (!enableOverMainDuration || param.isTTSAudio) {
            // Same clamp as in insertAudioSlot, but the limit comes from
            // editTimeLineModel.getMaxTargetEnd().
            val overDuration = editTimeLineModel.getMaxTargetEnd()
            val durationOutOfLength = overDuration - newSlot.endTime
            if (durationOutOfLength < 0) {
                newSlot.endTime = overDuration
                val audio = NLESegmentAudio.LJ(newSlot.LJIJJLI())
                audio?.let {
                    it.LJJIII(it.LJIIZILJ() + durationOutOfLength)
                }
            }
        }

        param.epMusicId?.let {
            newSlot.setExtra("ep_audio_music_id", it)
        }

        // 录音音量增强
        if (param.isFromRecord) {
            newSlot.setExtra("volume_enhance_rate", param.volumeEnhanceRate.toString())
            // The volume is stored before it is multiplied, so the value before enhancement stays
            // available. The new volume is LJIJI() times the rate. Example: 1.0 with a rate of 1.5
            // becomes 1.5.
            newSlot.setExtra("volume_before_enhance", TrackUtils.getSegmentVolume(newSlot.LJIJJLI()).toString())
            NLESegmentAudio.LJ(newSlot.LJIJJLI())?.run {
                this.LJJIIJZLJL(this.LJIJI() * param.volumeEnhanceRate)
            }
        }

        return newSlot
    }

    /**
     * Falls back to 1f when there is no current slot or its segment is not audio.
     */
    override fun getAudioSpeed(): Float {
        return currentSlot?.let { NLESegmentAudio.LJ(it.LJIJJLI()) }?.getAbsSpeed() ?: 1f
    }

    /**
     * Falls back to false when there is no current slot or its segment is not audio.
     */
    override fun isAudioLocked(): Boolean {
        return currentSlot?.let { NLESegmentAudio.LJ(it.LJIJJLI()) }?.LJIIJ() ?: false
    }

    /**
     * Packs the slots end to end from 0 in LJIIZILJ order, keeping each duration but never passing
     * the track's measured end. Each duration is read before that slot's start and end are
     * overwritten. Example: durations 3, 4 and 5 with a track end of 10 give [0,3], [3,7] and
     * [7,10], and any further slot becomes [10,10]. No commit is made here.
     */
    override fun relayoutSlots(track: NLETrack) {
        var startTime: Long = 0
        val trackDuration = track.measuredEndTime
        val slot = track.LJIIZILJ()

        slot.forEach {
            val eTime = min(trackDuration, startTime + it.duration)
            it.startTime = startTime
            it.endTime = eTime
            startTime = eTime
        }
    }
}
