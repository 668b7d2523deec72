/*
 * Aligns an editor session's timeline to a music track after a beat-sync run. `startSync` wraps
 * the caller's callback and launches `MusicSyncTask` on this object's coroutine scope.
 * `notifyFailed` and `reportSyncProgress` report back only when no pending job is still running.
 * `applyTrackUpdates` rewrites main-track and music slots from the algorithm results, using a deep
 * clone taken before any edits to relink slots and restore linkage. `initMusicTrack` prepares or
 * creates the music track, tags it, and re-resolves the tracks.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEClipAlgorithmParam
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioFadeFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.clipparam.VEAlgorithmPath
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.math.max
import kotlin.math.min

class EditorMusicSync(
    activity: ActivityHost2,
    musicController: EditorProMusicController,
    editorSession: EditorSession?,
    lifecycleOwner: HostLifecycleOwner,
) {
    /**
     * Declared as `ActivityHost`, so the activity is used as the lifecycle owner when
     * `LoginMethodGate` is off and as the context for resolving music paths.
     */
    val session: ActivityHost = activity
    val musicController = musicController
    val editorSession = editorSession
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * Serves two roles: it is the monitor that guards `pendingSyncJob`, and it holds the
     * `algRunner` set in init.
     */
    val syncLock = StickPointAlgUtil()
    /**
     * Read and cleared only under `syncLock`; it is nulled only once the job it refers to is no
     * longer running.
     */
    var pendingSyncJob: AsyncBitmapResult? = null
    /**
     * Scope on which `startSync` launches sync tasks; it combines two dispatcher contexts.
     */
    val coroutineScope = CoroutineScopeFactory.create(
        CoroutineContextFactory.combine(
            DispatcherProvider.create(),
            Dispatchers2.dispatcher,
        )
    )
    var currentMusic: AVMusic? = null

    init {
        // Gives the algorithm holder a runner bound to this instance before any sync can start.
        syncLock.algRunner = NleAlgorithmRunner(this)
    }

    /**
     * With no editor session nothing happens. With no music track, a slot is added only when both
     * `music` and `musicPath` are non-null; otherwise the case is only logged. With an existing
     * track, the resource of its first slot gets the resolved path, or null when `music` is null,
     * and the track is tagged as BGM. A newly added track does not get that tag here.
     */
    fun initMusicTrack(music: AVMusic?, musicPath: String?) {
        val timelineInput = this.editorSession ?: return
        val targetTrack = TrackUtils.findEditorMusicTrack(timelineInput)
        if (targetTrack == null) {
            if (music == null || musicPath == null) {
                AppLogger.log(MusicLogTag.tag, "initMusicTrackForSync", "no local music file")
            } else {
                musicController.addMusicSlot(music, musicPath, 0L, 0L, false, CommitMode.NONE, false, true)
                    ?.LJIJJLI()
                    ?.LIZIZ()
                    ?.LJIIJ(MusicModelUtils.resolveMusicPath(this.session, music))
            }
        } else {
            targetTrack.LJIILLIIL().firstOrNull()?.LJIJJLI()?.LIZIZ()?.apply {
                LJIIJ(if (music != null) MusicModelUtils.resolveMusicPath(this@EditorMusicSync.session, music) else null)
            }
            targetTrack.setExtra("AudioTrackType", "BGM")
        }
        // Looks the track up again because the branch above may have just created it; the flag
        // goes on its first slot, if there is one.
        TrackUtils.findEditorMusicTrack(timelineInput)?.LJIIZILJ()?.getOrNull(0)?.setExtra("is_editor_pro_sync_used", "true")
        TrackTypeResolver.resolveTracks(timelineInput, false)
        musicController.setMusicFlag(false)
    }

    /**
     * If a sync job is still running, the failure is dropped: the callback is not invoked and the
     * job reference stays set.
     */
    fun notifyFailed(callback: StickPointCallback?) {
        synchronized(syncLock) {
            if (pendingSyncJob?.isRunning() ?: false) return
            pendingSyncJob = null
        }
        callback?.onFailed()
    }

    /**
     * Same guard as `notifyFailed`: success is reported with `i` only when no pending job is
     * running, and the stale reference is cleared first.
     */
    fun reportSyncProgress(callback: StickPointCallback?, i: Int) {
        synchronized(syncLock) {
            if (pendingSyncJob?.isRunning() ?: false) return
            pendingSyncJob = null
        }
        callback?.onSuccess(i)
    }

    /**
     * `i` selects how trims are applied (0, 1 or other), and `list` holds per-slot trim values for
     * the flag-gated path. With no algorithm params and an empty list, the player is only rewound
     * to 0.
     */
    fun applyTrackUpdates(i: Int, list: List<Int>) {
        val editorSessionValue = this.editorSession ?: return
        val playerHolder = editorSessionValue.playerHolder

        val clipAlgParams: List<NLEClipAlgorithmParam> = playerHolder?.algorithmController?.clipAlgorithmParams ?: emptyList()

        if (ListUtils.isEmpty(clipAlgParams) && list.isEmpty()) {
            editorSessionValue.player.seekTo(0L)
        } else {
            val internalModel = TrackTypeResolver.getModel(editorSessionValue)
            // Deep clone of the model before any edits. Later steps use it to restore linkage and
            // slot links, which the live model loses as it is rewritten.
            val operateModel = NLEModel.dynamicCast(TrackTypeResolver.getModel(editorSessionValue).deepClone())

            // Main-track slots of the clone; their durations and links are read after the live
            // slots change.
            val firstSlot = operateModel.mainTrack?.LJIIZILJ()
            // Slots of the clone's first audio or editor-music track, in the clone's own order,
            // used to relink music slots by index.
            val operateVecSlot = operateModel.tracks.firstOrNull { NLAudioTrackDetector.isAudioTrack(it) || NLAudioTrackDetector.isEditorMusicTrack(it) }?.LJIIZILJ()

            // Pre-edit main-track durations, used per scene index when animations are adjusted for
            // template-created content.
            val cloneDur = firstSlot?.map { it.duration }
            val localAudioTrack = internalModel.tracks?.find { NLAudioTrackDetector.isAudioTrack(it) || NLAudioTrackDetector.isEditorMusicTrack(it) }
            val localAudioSeg = localAudioTrack?.LJIIZILJ()?.firstOrNull()
            // Beats are read from the first slot of the live model's first audio or editor-music
            // track.
            val monitorBeatList = BeatSyncUtils.readBeats(localAudioSeg)

            // Beat branch: taken only when a sound-sync track exists and the segment holds beats.
            // In that case the main track is aligned to the beats, and only the music slot is
            // refit.
            if (BeatSyncUtils.hasSoundSyncTrack(internalModel) && BeatSyncUtils.hasBeatInSegment(localAudioSeg, monitorBeatList)) {
                val timelineSegmentStickPointList = BeatSyncUtils.filterBeatsInSegment(localAudioSeg, monitorBeatList)
                BeatSyncUtils.alignBeatsToTrack(timelineSegmentStickPointList, editorSessionValue, localAudioSeg)
                editorSessionValue.timeline.LJJIII()
                TrackTypeResolver.resolveTracks(editorSessionValue, false)
                TrackUtils.findEditorMusicTrack(editorSessionValue)?.let { musicTrack ->
                    val firstMusicSlot: NLETrackSlot? = musicTrack.LJIIZILJ()[0]
                    if (firstMusicSlot != null) {
                        val firstMusicSegment = NLESegmentAudio.LJ(firstMusicSlot.LJIJJLI())
                        if (firstMusicSegment != null) {
                            // Start is set to 0 first because the end computation below reads
                            // `startTime`.
                            firstMusicSlot.setStartTime(0L)
                            val resourceNode = firstMusicSlot.LJIJJLI()?.LIZIZ()
                            // End where the source runs out at the current speed, capped by the timeline
                            val sourceEndTime = if (resourceNode != null && firstMusicSegment.absSpeed != 0f) {
                                (firstMusicSlot.startTime + (resourceNode.duration - firstMusicSegment.LJIJ()) / firstMusicSegment.absSpeed).toLong()
                            } else {
                                // Fallback when there is no resource or the speed is zero, which
                                // also avoids dividing by zero.
                                editorSessionValue.timeline.LJIIL()
                            }
                            // The end never passes the timeline's `LJIIL()`: with a computed 4000
                            // and a timeline of 3000, the end is 3000.
                            firstMusicSlot.setEndTime(min(editorSessionValue.timeline.LJIIL(), sourceEndTime))
                            val finalMusicDuration = firstMusicSlot.endTime - firstMusicSlot.startTime
                            val resourcePath = resourceNode?.LIZJ()
                            // Media duration from the path is scaled by 1000. A missing path
                            // yields 0.
                            firstMusicSegment.LJFF()?.setDuration(if (resourcePath != null) (PathResolver.getMediaDuration(-1, resourcePath) * 1000).toLong() else 0L)
                            // Source-side end = slot length × speed + `LJIJ()`, capped by the
                            // resource duration. Example: 4000×2+2000 = 10000, against a resource
                            // of 10000, stays 10000.
                            firstMusicSegment.LJJIII(min((finalMusicDuration * firstMusicSegment.absSpeed + firstMusicSegment.LJIJ()).toLong(), resourceNode?.duration ?: 0L))
                        }
                    }
                }
            } else {
                // List path: runs only when `FeatureFlags80` is on and per-slot values were
                // supplied. Each value pairs with the main-track slot at the same index, and slots
                // past the end of the list are left untouched.
                if (FeatureFlags80.isEnabled() && list.isNotEmpty()) {
                    TrackTypeResolver.getModel(editorSessionValue).tracks?.firstOrNull { it.LJIIJJI() }?.LJIIZILJ()?.let { maintrackAllSlot ->
                        var beforeMaintrackSlotEndTime = 0L
                        maintrackAllSlot.forEachIndexed { index, maintrackCloneSlot ->
                            if (index < list.size) {
                                // The entry is read as a `Number` and truncated to Int before
                                // being scaled by 1000.
                                val itemCurTrimIn = (ListProtector.get(list, index) as Number).toInt()
                                val isStageResourceImage = maintrackCloneSlot.LJIJJLI()?.LIZIZ()?.LJFF() == AudioResourceType.IMAGE
                                if (isStageResourceImage) {
                                    // Image slots only grow here. Example: value 3 gives 3000, so
                                    // a 5000 slot stays 5000 and a 2000 slot becomes 3000.
                                    maintrackCloneSlot.setDuration(max(maintrackCloneSlot.duration, (itemCurTrimIn * 1000).toLong()))
                                    maintrackCloneSlot.LJIJJLI().LIZIZ()?.setDuration(maintrackCloneSlot.duration)
                                }
                                // Only mode 0 re-trims and repositions slots. For other modes this
                                // path only applies the image extension above.
                                if (i == 0) {
                                    NLESegmentVideo.LJJIIZ(maintrackCloneSlot.LJIJJLI())?.let { video ->
                                        val isStageSegmentImage = maintrackCloneSlot.LJIJJLI()?.LIZIZ()?.LJFF() == AudioResourceType.IMAGE
                                        if (isStageSegmentImage) {
                                            // Unlike the extension above, this sets the duration
                                            // outright, so a 5000 image slot with value 3 becomes
                                            // 3000.
                                            maintrackCloneSlot.setDuration((itemCurTrimIn * 1000).toLong())
                                            maintrackCloneSlot.LJIJJLI()?.LIZIZ()?.setDuration(maintrackCloneSlot.duration)
                                            val audio: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(maintrackCloneSlot.LJIJJLI())
                                            audio?.apply {
                                                LJJIIJ(0L)
                                                LJJIII(maintrackCloneSlot.duration)
                                            }
                                        } else {
                                            // Non-image slots get the value as a trim offset on
                                            // the video segment.
                                            VideoSegmentTrimmer.applyTrimOffset(itemCurTrimIn, video)
                                        }
                                        // Speed is reset to 1 and the curve-speed extras are
                                        // removed, so the slot's length comes from the segment
                                        // difference used below.
                                        video.absSpeed = 1f
                                        video.LIZLLL()
                                        maintrackCloneSlot.removeExtraWithKey("ep_curve_speed_resource_id")
                                        maintrackCloneSlot.removeExtraWithKey("ep_curve_speed_name")
                                        maintrackCloneSlot.removeExtraWithKey("ep_curve_speed_english_name")
                                        maintrackCloneSlot.setEnable(true)
                                        // Slots are laid end to end. Example: lengths 2000 and
                                        // 3000 give [0,2000] then [2000,5000].
                                        maintrackCloneSlot.setStartTime(beforeMaintrackSlotEndTime)
                                        maintrackCloneSlot.setEndTime(maintrackCloneSlot.startTime + (video.LJIIZILJ() - video.LJIJ()))
                                        maintrackCloneSlot.LJJIL(null)
                                        // Carries this slot's end forward as the next slot's
                                        // start. Slots skipped because `LJJIIZ` returns null do
                                        // not advance it.
                                        beforeMaintrackSlotEndTime = maintrackCloneSlot.endTime
                                    }
                                }
                            }
                        }

                        // The model is fetched again after the slot edits before it is realigned
                        // and its original audio synced.
                        val syncedModel = TrackTypeResolver.getModel(editorSessionValue)
                        NLESessionExtKt.realignIfNeeded(syncedModel)
                        NLESessionExtKt.syncOriginalAudio(syncedModel, session)
                    }
                } else {
                    // Param path: each main-track slot is matched against every algorithm param
                    // whose index equals the slot's position. A slot with no matching param is
                    // left as it was.
                    TrackTypeResolver.getModel(editorSessionValue).tracks?.firstOrNull { it.LJIIJJI() }?.LJIIZILJ()?.let { maintrackAllSlot ->
                        var start = 0L
                        maintrackAllSlot.forEachIndexed { index, edl ->
                            for (clipAlgorithmParam in clipAlgParams) {
                                if (NLEMediaJniJNI.NLEClipAlgorithmParam_index_get(clipAlgorithmParam.LIZ, clipAlgorithmParam) == index) {
                                    val isStageResourceImage = edl.LJIJJLI().LIZIZ().LJFF() == AudioResourceType.IMAGE
                                    if (isStageResourceImage) {
                                        // Range × 1000 only extends image slots here, as in the
                                        // list path.
                                        edl.setDuration(max(edl.duration, (1000 * NLEMediaJniJNI.NLEClipAlgorithmParam_range_get(clipAlgorithmParam.LIZ, clipAlgorithmParam)).toLong()))
                                        edl.LJIJJLI().LIZIZ().setDuration(edl.duration)
                                    }
                                    // Nonzero modes: mode 1 applies the param's trimIn and trimOut
                                    // (each × 1000) and repositions the slot. Any other nonzero
                                    // mode does neither. Both then skip to the next param.
                                    if (i != 0) {
                                        if (i == 1) {
                                            val audio: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(edl.LJIJJLI())
                                            audio?.apply {
                                                val trimIn = NLEMediaJniJNI.NLEClipAlgorithmParam_trimIn_get(clipAlgorithmParam.LIZ, clipAlgorithmParam).toLong() * 1000L
                                                val trimOut = NLEMediaJniJNI.NLEClipAlgorithmParam_trimOut_get(clipAlgorithmParam.LIZ, clipAlgorithmParam).toLong() * 1000L
                                                LJJIIJ(trimIn)
                                                LJJIII(trimOut)
                                                absSpeed = 1f
                                                LIZLLL()
                                                edl.removeExtraWithKey("ep_curve_speed_resource_id")
                                                edl.removeExtraWithKey("ep_curve_speed_name")
                                                edl.removeExtraWithKey("ep_curve_speed_english_name")
                                                // Mode 1 also clears the rotation, which mode 0 does
                                                // not touch.
                                                edl.setRotation(0F)
                                                edl.setEnable(true)
                                                edl.setStartTime(start)
                                                edl.setEndTime(edl.startTime + (LJIIZILJ() - LJIJ()))
                                                edl.LJJIL(null)
                                                start = edl.endTime
                                            }
                                        }
                                        // Skips the mode-0 handling below for this param.
                                        continue
                                    }
                                    NLESegmentVideo.LJJIIZ(edl.LJIJJLI())?.apply {
                                        if (edl.LJIJJLI().LIZIZ().LJFF() == AudioResourceType.IMAGE) {
                                            // Mode 0 overrides the earlier extension. Example:
                                            // with range 3, the image slot becomes exactly 3000
                                            // even if it was 5000.
                                            edl.setDuration((1000 * NLEMediaJniJNI.NLEClipAlgorithmParam_range_get(clipAlgorithmParam.LIZ, clipAlgorithmParam)).toLong())
                                            edl.LJIJJLI().LIZIZ().setDuration(edl.duration)
                                            val audio: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(edl.LJIJJLI())
                                            audio?.apply {
                                                LJJIIJ(0L)
                                                LJJIII(edl.duration)
                                            }
                                        } else {
                                            // Non-image slots receive the param's range as the
                                            // trim offset.
                                            VideoSegmentTrimmer.applyTrimOffset(NLEMediaJniJNI.NLEClipAlgorithmParam_range_get(clipAlgorithmParam.LIZ, clipAlgorithmParam), this)
                                        }
                                        absSpeed = 1f
                                        LIZLLL()
                                        edl.removeExtraWithKey("ep_curve_speed_resource_id")
                                        edl.removeExtraWithKey("ep_curve_speed_name")
                                        edl.removeExtraWithKey("ep_curve_speed_english_name")
                                        edl.setEnable(true)
                                        edl.setStartTime(start)
                                        edl.setEndTime(edl.startTime + (LJIIZILJ() - LJIJ()))
                                        edl.LJJIL(null)
                                        start = edl.endTime
                                    }
                                }
                            }
                        }
                        val syncedModel = TrackTypeResolver.getModel(editorSessionValue)
                        NLESessionExtKt.realignIfNeeded(syncedModel)
                        NLESessionExtKt.syncOriginalAudio(syncedModel, session)
                    }
                }

                // Outside the beat branch, the first music slot is stretched to cover the timeline
                // from 0 to its measured end.
                TrackUtils.findEditorMusicTrack(editorSessionValue)?.let { musicTrack ->
                    val das = musicTrack.LJIIZILJ().firstOrNull()
                    das?.let { musicSlot ->
                        musicSlot.setStartTime(0L)
                        musicSlot.setEndTime(editorSessionValue.timeline.getMeasuredEndTime())
                        NLESegmentAudio.LJ(musicSlot.LJIJJLI())?.apply {
                            val sourcePath = LIZIZ()?.LIZJ()
                            LJFF()?.setDuration(if (sourcePath != null) PathResolver.getMediaDuration(-1, sourcePath).toLong() * 1000 else 0L)
                            // Source end = `LJIJ()` + slot duration, with no speed factor, unlike
                            // the beat branch.
                            LJJIII(LJIJ() + musicSlot.duration)
                        }
                    }
                }
            }
            // In mode 0, the first audio track's last slot is cut back when the track ends later
            // than the timeline.
            if (i == 0) {
                val readNLETmlaudioTrackShot = TrackTypeResolver.getModel(editorSessionValue).tracks.firstOrNull { NLAudioTrackDetector.isAudioTrack(it) }
                readNLETmlaudioTrackShot?.let {
                    // Compared after integer division by 1000, so 10000500 and 10000900 both give
                    // 10000 and nothing is cut.
                    if ((it.measuredEndTime / 1000) > (editorSessionValue.timeline.getMeasuredEndTime() / 1000)) {
                        val lastSlot = it.LJIIZILJ().lastOrNull()
                        lastSlot?.setMeasuredEndTime(editorSessionValue.timeline.getMeasuredEndTime())
                        lastSlot?.setEndTime(editorSessionValue.timeline.getMeasuredEndTime())
                    }
                }
            }
            // `setMuteState(true, ...)` runs unless the extra is present and parses as true; a
            // value of "false" or any other text still leads to the call.
            if ((!editorSessionValue.timeline.hasExtra("is_maintrack_mute") || !java.lang.Boolean.parseBoolean(editorSessionValue.timeline.getExtra("is_maintrack_mute")))) {
                editorSessionValue.modelHolder.setMuteState(true, true, CommitMode.NONE)
            }
            // Same pair of calls that follows beat alignment, rerun after all slot edits.
            editorSessionValue.timeline.LJJIII()
            TrackTypeResolver.resolveTracks(editorSessionValue, false)

            for (nleTrackSlot in editorSessionValue.timeline.LJIIZILJ()) {
                // Only slots with a resource path that are not images are checked.
                if (ModelRefresher.hasResourcePath(nleTrackSlot) && !NLAudioTrackDetector.isImageResourceType(nleTrackSlot)) {
                    ModelRefresher.getResourceAV(nleTrackSlot)?.let { resource ->
                        // Stretch a video whose source is shorter than its slot
                        if (resource.LJFF() == AudioResourceType.VIDEO && resource.duration < nleTrackSlot.duration) {
                            // `LJJIIZ` is looked up by reflection and invoked with a null
                            // receiver, so it is called as a static method.
                            val audio = NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                                .invoke(null, nleTrackSlot.LJIJJLI()) as NLESegmentAudio?
                            audio?.apply {
                                // Speed = source / slot. Example: source 4000 in a 5000 slot gives
                                // 0.8.
                                absSpeed = resource.duration.toFloat() / nleTrackSlot.duration
                                if (LJIIZILJ() > resource.duration) {
                                    // Keeps the segment's `LJIIZILJ()` value within the source
                                    // duration.
                                    LJJIII(resource.duration)
                                }
                            }
                        }
                    }
                }
                // Slots without an associated-slot extra get `LJJIZ(true)` on their video segment.
                val needTag = !nleTrackSlot.hasExtra("extra_associated_vc_slot_id")
                if (needTag) {
                    (NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                        .invoke(null, nleTrackSlot.LJIJJLI()) as NLESegmentVideo?)?.LJJIZ(true)
                }
            }

            // Non-template edits copy linkage from the pre-edit clone into the live model.
            // Template-created edits instead adjust each scene's animations for its pre-edit
            // duration.
            if (!isFromCreateTemplate()) {
                TrackLinkageSync.syncTrackLinkage(operateModel, TrackTypeResolver.getModel(editorSessionValue), true)
            } else {
                editorSessionValue.timeline.LJIIZILJ().forEachIndexed { indexScene, nleTrackSlot ->
                    cloneDur?.let {
                        // Scenes beyond the clone's slot count are skipped.
                        if (indexScene < it.size) {
                            it.getOrNull(indexScene)?.let { duration ->
                                AnimationSync.adjustAnimsForDuration(duration, nleTrackSlot, editorSessionValue)
                            }
                        }
                    }
                }
            }
            // The exact negation of the beat-branch condition, so beat extras are written only
            // when the beat branch was not taken.
            if (!BeatSyncUtils.hasSoundSyncTrack(internalModel) || !BeatSyncUtils.hasBeatInSegment(localAudioSeg, monitorBeatList)) {
                BeatSyncUtils.writeBeatExtras(internalModel)
            }
            ModelRefresher.removeTailSlotsFromStage(editorSessionValue)
            // Each live timeline slot is relinked to the clone slot at the same index, and only
            // when that clone slot has a non-empty `LJIJJ()`.
            editorSessionValue.timeline.LJIIZILJ().forEachIndexed { index, nleTrackSlot ->
                if (firstSlot != null) {
                    val cloneSlot: NLETrackSlot? = firstSlot[index]
                    if (cloneSlot != null && cloneSlot.LJIJJ().size > 0) {
                        editorSessionValue.slotLinker.linkSlot(nleTrackSlot, cloneSlot)
                    }
                }
            }

            // Live music slots are sorted by start time before being paired by index with the
            // clone's music slots.
            editorSessionValue.modelHolder.getRawModel()?.tracks?.filter { NLAudioTrackDetector.isAudioTrack(it) || NLAudioTrackDetector.isEditorMusicTrack(it) }?.firstOrNull()?.LJIILLIIL()?.sortedWith(Comparator<NLETrackSlot> { lhs, rhs -> lhs.startTime.compareTo(rhs.startTime) })?.let { listMusic ->
                listMusic.forEachIndexed { index, nleTrackSlot ->
                    if (operateVecSlot != null) {
                        val cloneSlot: NLETrackSlot? = operateVecSlot[index]
                        if (cloneSlot != null && cloneSlot.LJIJJ().size > 0) {
                            editorSessionValue.slotLinker.linkSlot(nleTrackSlot, cloneSlot)
                        }
                    }

                    // Fades may not exceed half of the slot duration
                    val segmentIFilter = nleTrackSlot.LJIJ(NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER())
                    if (segmentIFilter != null) {
                        NLESegmentAudioFadeFilter.LJIILIIL(segmentIFilter.LIZJ())?.apply {
                            var inDur = LJIILJJIL()
                            inDur = min(inDur, (nleTrackSlot.duration / 2))
                            LJIILLIIL(inDur)
                            var outDur = LJIILL()
                            outDur = min(outDur, nleTrackSlot.duration / 2)
                            LJIIZILJ(outDur)
                        }

                        NLESegmentAudio.LJ(nleTrackSlot.LJIJJLI())?.apply {
                            var inDur = LJIIIIZZ()
                            inDur = min(inDur, (nleTrackSlot.duration / 2))
                            LJJI(inDur)
                            var outDur = LJIIIZ()
                            outDur = min(outDur, (nleTrackSlot.duration / 2))
                            LJJIFFI(outDur)
                        }
                    }
                }
            }
            // `LoginMethodGate` picks the lifecycle owner; the player seeks to 0 with a notify
            // callback only once that owner is at least RESUMED.
            val lifecycleSource: LifecycleOwner = if (LoginMethodGate.isEnabled()) this@EditorMusicSync.lifecycleOwner else session
            if (lifecycleSource.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                editorSessionValue.player.seekToAndNotify(0L, true, AwS534S0100000_7(this, 769))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getCurrentEditModel(): VideoPublishEditModel? {
            return EditModelProviderHolder.get().editModel
        }

        @JvmStatic
        fun isFromCreateTemplate(): Boolean {
            // A missing edit model, creative model or template data counts as false before
            // `FeatureFlags38` evaluates it.
            return FeatureFlags38.evaluate(getCurrentEditModel()?.creativeModel?.pugcTemplateData?.isFromCreateTemplate ?: false)
        }

        @JvmStatic
        fun startSync(
            sync: EditorMusicSync,
            musicPath: String,
            syncType: Int,
            path: VEAlgorithmPath,
            syncMode: Int,
            music: AVMusic?,
            callback: StickPointCallback?,
        ) {
            // The wrapper carries the sync instance and `syncType`, so every report goes through
            // it.
            val indexedCallback = IndexedStickPointCallback(sync, callback, syncType)
            if (sync.editorSession == null) {
                // With no editor session, the wrapped callback goes through `notifyFailed`, so it
                // is dropped if a job is still running.
                sync.notifyFailed(indexedCallback)
                return
            }
            // Launches `MusicSyncTask` with the path, mode, type, music and wrapped callback on
            // the instance's own scope.
            CoroutineLauncher.launch(
                sync.coroutineScope,
                null,
                null,
                MusicSyncTask(sync, musicPath, path, syncMode, syncType, music, indexedCallback, null),
                3,
            )
        }
    }
}
