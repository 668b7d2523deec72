/*
 * When the editor page launches, processSession reads the NLE editor, the NLE model and the edit
 * model from the request, and returns early if any of them is missing. It always refreshes
 * musicOrigin from the first non-BGM track. Outside multi-track mode it also marks the draft as
 * advanced. The large block runs only for an immediate start without restored data. It posts a
 * slot-selection event and derives durations, counts, audio flags and a possibly trimmed preview
 * from the editor's current NLE model. It then writes these into the edit model, resets draft
 * state and clears the cached state held on EditorProNleSync. After that it may rebuild sound
 * effects and background music from audio tracks. Last, it rebuilds the effect list by matching
 * effect items to timeline slots.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import app.comparator.SlotOrderComparator

/**
 * Processes the EditSessionInfo launch parameters, populates the
 * EditModel with all required data, and posts SelectSlotEvent.
 */
class EditorProLaunchProcessor(
    val launchParams: EditSessionInfo,
) : EditPageCallback {

    /**
     * Three NLE sources are used: the request's nleModel feeds the sound-effect, music and
     * effect-list steps, veEditor.nleModel feeds the origin lookup, and the model provider's model
     * feeds the counting and sync steps.
     */
    override fun processSession(context: SaveRequest2) {
        // Resolve null-safe references
        val veEditor = context.nleEditor
            ?: return
        val nleModel = context.nleModel
            ?: return
        val editModel = context.editModel ?: return

        // ---- Extract params from launchParams ----
        val isMultiTrackMode = launchParams.effectMultiTrackMode

        // In multi-track mode the flag is left as it was rather than set to false.
        if (!isMultiTrackMode) {
            editModel.editorProModel.advancedEditDraft = true
        }

        // ---- Restore music origin ----

        val nleModel4Origin = veEditor.nleModel
        val hasAudioResource = EditorProNleSync.findFirstNonBgmTrack(nleModel4Origin)
        // If no non-BGM track exists, musicOrigin becomes null; the music step below can clear it
        // again when music or a BGM track is missing.
        editModel.musicOrigin = hasAudioResource?.getExtra("music_origin_for_mod")

        // ---- Only when EditorPro starts immediately and no data is restored ----
        if (launchParams.needStartEditorProImmediately && !launchParams.isRestoreData) {
            // hasPlayer is read before any event or model change in this block and is used only by
            // the edit report.
            val hasPlayer = veEditor.sessionState.isActive()
            val isFromAlbum = launchParams.enterFrom == "enter_from_album_editor_pro_entrance"
            val isFromCreateTemplate = EditorProNleSync.isFromCreateTemplate(editModel)

            // Post select slot event
            val selectSlotEvent = SelectSlotEvent(null)
            // The event is posted before any of the edit model fields below are rewritten.
            veEditor.eventCenter.post(selectSlotEvent, "select_slot_event", false)

            // ---- Capture nleModel ----
            val capturedNleModel = veEditor.modelProvider.nleModel

            // ---- Capture video duration ----
            val viceVideoDuration = veEditor.playerSession?.playbackController?.getDuration()
                ?: 0L
            // ---- Calculate video count from record data ----
            val curRecordData = editModel.curMultiEditVideoRecordData
            // Prefers the segment count of the current record data, e.g. 3 segments give 3;
            // otherwise it counts pip resource paths. This count is used only in the report.
            val videoCount = if (curRecordData != null && curRecordData.segmentDataList != null) {
                curRecordData.segmentDataList.size
            } else {
                editModel.editorProModel.pipResourcePaths.size
            }

            // Snapshot retake data/speed
            val retakeRecordData = RetakeManager.retakeData
            val retakeSpeedList = RetakeManager.retakeSpeedList

            // Copy audio params
            val savedAudioParam = editModel.veAudioRecorderParam ?: AudioRecorderParam()

            // Calculate hasOriginalSound on savedAudioParam from the video slots
            val videoTracks = capturedNleModel.tracks.filter { it.LJIIJJI() || TimelineQueries.isVisibleVideoTrack(it) }
            val videoSlots = videoTracks.flatMap { it.LJIILLIIL() }
            // True only when some slot on the filtered video tracks links an audio resource;
            // otherwise false.
            savedAudioParam.hasOriginalSound =
                if (videoSlots.any { TimelineQueries.isAudioResourceLinked(it) }) {
                    true
                } else {
                    editModel.isCurrentAutoCutMode
                    false
                }

            if (editModel.veAudioRecorderParam != null && editModel.veAudioRecorderParam.needOriginalSound) {
                savedAudioParam.needOriginalSound = true
                savedAudioParam.muteByAudioCopyright = false
            } else {
                savedAudioParam.needOriginalSound =
                    if (editModel.veAudioRecorderParam != null) {
                        videoSlots.any { TimelineQueries.getSegmentVolume(it.LJIJJLI()) != 0f }
                    } else {
                        savedAudioParam.hasOriginalSound
                    }
                if (savedAudioParam.needOriginalSound) {
                    savedAudioParam.muteByAudioCopyright = false
                }
            }

            // Total duration of the enabled segments
            val cachedRecordData = editModel.curMultiEditVideoRecordDataInEditorPro
            val cachedSegments = cachedRecordData?.segmentDataList
            // Each enabled segment adds (endTime - startTime) / videoSpeed truncated to Int, e.g.
            // 0 to 6000 at speed 2 adds 3000. Disabled segments are skipped, and missing data
            // leaves 0.
            var totalDuration = 0
            if (cachedRecordData != null && cachedSegments != null) {
                val enabledSegments = cachedSegments.filter { it.enable }
                var sum = 0
                for (seg in enabledSegments) {
                    sum += ((seg.endTime - seg.startTime) / seg.videoSpeed).toInt()
                }
                totalDuration = sum
            }
            val timeLimit = CurrentTimeProvider.getTimeLimit()
            val previewRecordData: MultiEditVideoRecordData?
            if (totalDuration > timeLimit) {
                if (timeLimit != 0L) {
                    val multiEditData =
                        editModel.curMultiEditVideoRecordDataInEditorPro
                    val resolvedData = CoverPathResolver.resolveRecordData(multiEditData, null)
                    MultiEditConverter.trimSegmentsToRange(
                        resolvedData, 0, timeLimit
                    )
                    previewRecordData = resolvedData
                } else {
                    previewRecordData = editModel.curMultiEditVideoRecordDataInEditorPro
                } // end if timeLimit != 0
            } else {
                previewRecordData = editModel.curMultiEditVideoRecordDataInEditorPro
            } // end if totalDuration > timeLimit
            // ---- Sync EditorPro model from NLE ----
            EditorProNleSync.syncEditorProModel(
                editModel.editorProModel, capturedNleModel, null
            )
            // ---- Magic effect recovery ----
            EditorProNleSync.applyMagicCombine(
                editModel.creativeModel.magicCombineEffectModel, capturedNleModel
            )
            // ---- Record data conversion ----
            var convertedPreviewInfo: EditPreviewInfo? = null
            // Conversion runs only when record data exists, and missing preview dimensions fall
            // back to 0. The result replaces previewInfo further down; otherwise the old preview
            // info is kept.
            if (previewRecordData != null) {
                val converter = MultiEditPreviewConverter(
                    editModel.previewInfo?.previewWidth ?: 0,
                    editModel.previewInfo?.previewHeight ?: 0,
                    true,
                    editModel.previewInfo?.reverseAudioArray,
                    editModel.previewInfo?.reverseVideoArray,
                    140,
                )
                convertedPreviewInfo = converter.toPreviewInfo(previewRecordData)
            }

            // Video length in seconds
            val durationSeconds = ((veEditor.playerSession?.playbackController?.duration ?: 0L) / 1000).toInt()

            val mainCnt = VideoEditPageUtils.countMainTrackSlots(capturedNleModel, true)
            val videoCountVar = mainCnt.first
            val photoCountVar = mainCnt.second
            // Reads editModel.origin before it is overwritten with the first value of this pair.
            val originResult = AdvancedEditChecker.resolveOriginCounts(capturedNleModel, editModel.origin)
            val originCountVar = originResult.first
            val realOriginCountVar = originResult.second

            // The retake flag is cleared whenever the model exists, while the data and speed list
            // replace existing values only when the snapshots are non-null.
            val retakeModel = editModel.multiEditVideoRecordData
            if (retakeModel != null) {
                if (retakeRecordData != null) {
                    retakeModel.curMultiEditVideoRecordData = retakeRecordData
                }
                retakeModel.isMultiEditRetake = false
                if (retakeSpeedList != null) {
                    retakeModel.editSegments = retakeSpeedList
                }
            }

            editModel.veAudioRecorderParam = savedAudioParam
            editModel.editorProModel.fromEditorProEntranceInAlbum = isFromAlbum
            editModel.creativeModel.pugcTemplateData.isFromCreateTemplate = isFromCreateTemplate
            if (convertedPreviewInfo != null) {
                editModel.previewInfo = convertedPreviewInfo
            }
            editModel.videoLength = durationSeconds
            editModel.videoCount = videoCountVar
            editModel.photoCount = photoCountVar
            editModel.origin = originCountVar
            editModel.editorProModel.realOrigin = realOriginCountVar

            DraftStateResetter.reset(editModel)

            // Clear cached NLE state
            EditorProNleSync.cachedMagicCombine = null
            EditorProNleSync.cachedMusic = null
            EditorProNleSync.cachedModel = null
            EditorProNleSync.cachedFlowState = null

            // Reporting is skipped for create-template, canvas-flow, edit-tab and
            // editor-pro-scheme sessions. The report uses the videoLength just set, in seconds.
            if (!editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
                && !CanvasHelper.isCanvasFlow(editModel)
                && !VideoEditPageUtils.isFromEditTab(editModel)
                && !PublishEditUtils2.hasEditorProScheme(editModel)
            ) {
                EventReporter12.reportEdit(
                    editModel, editModel.videoLength, viceVideoDuration / 1000,
                    videoCount, hasPlayer,
                    false, capturedNleModel, null, false, false
                )
            }

            // The sound-effect and music rebuild runs only outside multi-track mode and reads the
            // request's nleModel.
            if (!isMultiTrackMode) {
                val soundEffectTracks = AudioTrackUtils.getSoundTracks(nleModel)
                // On a mismatch the list is cleared and refilled from the "ep_audio_music_id"
                // extra of each sound-track node. Ids that are not found in the cache are skipped,
                // so the list can end up shorter or empty.
                if (!AudioTrackUtils.isMatchingModel(editModel, nleModel)) {
                    val tag = SoundEffectLogTag.tag
                    AppLogger.log(tag, "business model not match nleModel")
                    val soundEffectList = editModel.creativeModel.soundEffectInfoModel.soundEffectList
                    soundEffectList.clear()
                    for (selectedTrack in soundEffectTracks) {
                        for (node in selectedTrack.LJIIZILJ().map { it as NLENode }) {
                            val singleSoundEffect = SoundEffectCache.findEffect(node.getExtra("ep_audio_music_id"))
                            if (singleSoundEffect != null) {
                                soundEffectList.add(singleSoundEffect)
                            }
                        }
                    }
                }
                val aVMusic = extractAVMusic(editModel.creativeModel.musicBuzModel)
                val audioTrackList = TimelineQueries.getPureAudioTracks(nleModel)
                // The BGM track is the first pure audio track that is either the main audio track
                // or an editor music track.
                val bgmTrack = audioTrackList.firstOrNull { track -> TimelineQueries.isMainAudioTrack(track) || TimelineQueries.isEditorMusicTrack(track) }
                val volume = 0f
                val musicPath = MusicPathUtils.getMusicPath(aVMusic)
                editModel.editMusicSyncMode = StickPointUtils.isStickPointOn(nleModel)
                val _keva = MusicSyncPrefs.keva
                val editMusicSyncMode = editModel.editMusicSyncMode
                // The sync mode derived from the NLE model is persisted under the current
                // mShootWay.
                MusicSyncPrefs.saveSyncMode(editModel.mShootWay, editMusicSyncMode)

                // Null-safe: bgmTrack and tracks can be null if no audio tracks exist
                val tracks = bgmTrack?.LJIIZILJ()
                // Without music, a BGM track or slots on it, musicOrigin is cleared and no music
                // fields are written.
                if (aVMusic == null || bgmTrack == null || tracks.isNullOrEmpty()) {
                    editModel.musicOrigin = null
                } else {
                    editModel.workspace?.setMusicPath(musicPath)
                    // tracks verified non-null and non-empty above
                    val nleSegmentAudio = NLESegmentAudio.LJ(tracks!!.first().LJIJJLI())

                    editModel.mMusicPath = musicPath
                    editModel.musicRequestId = AVMusicUtil.getRequestId(aVMusic)
                    // Start and end are converted to Int and then divided by 1000, e.g. 15500
                    // gives 15.
                    editModel.mMusicStart = nleSegmentAudio.LJIJ().toInt() / 1000
                    editModel.mMusicEnd = nleSegmentAudio.LJIIZILJ().toInt() / 1000
                    editModel.mCurMusicLength =
                        MusicPathUtils.getMusicLength(editModel.curMusicServerLength, musicPath)
                    editModel.musicVolume = TimelineQueries.getMaxVolumeAcrossSlots(
                        bgmTrack.LJIIZILJ().get(0)
                    )
                    editModel.setIsSoundLoop(false)
                    editModel.originalSound = aVMusic.isOriginalSound
                    editModel.musicOrigin = editModel.musicOrigin
                    // tracks is non-null: verified above
                    if (tracks.size > 1) {
                        // Extra slots pair by index with both extend-music lists, so tracks[1]
                        // pairs with entry 0. A slot is skipped if either list lacks that entry,
                        // and every entry reuses the main musicPath.
                        for (indexedValue in tracks!!.drop(1).withIndex()) {
                            val nleSlot = indexedValue.value
                            val musicBuzModel =
                                editModel.creativeModel.musicBuzModel.extendMusicList
                                    ?.elementAtOrNull(indexedValue.index)
                            val aVMusic2 = musicBuzModel
                                ?: continue
                            val extendMusicList = aVMusic.extendMusicList
                            val aVMusic3 = extendMusicList
                                ?.elementAtOrNull(indexedValue.index)
                                ?: continue
                            val nleSegmentAudio2 = NLESegmentAudio.LJ(nleSlot.LJIJJLI())
                            aVMusic2.musicPath = musicPath
                            aVMusic2.musicRequestId = AVMusicUtil.getRequestId(aVMusic3)
                            aVMusic2.musicStart = (nleSegmentAudio2?.LJIJ()?.toInt() ?: 0) / 1000
                            aVMusic2.musicEnd = (nleSegmentAudio2?.LJIIZILJ()?.toInt() ?: 0) / 1000
                            aVMusic2.mCurMusicLength = MusicPathUtils.getMusicLength(aVMusic2.music?.duration ?: -1, musicPath)
                            // Falls back to the local volume of 0 when no segment could be read.
                            aVMusic2.musicVolume = if (nleSegmentAudio2 != null) nleSegmentAudio2.LJIJI() else volume
                            aVMusic2.isSoundLoop = false
                            aVMusic2.isOriginalSound = aVMusic3.isOriginalSound
                            aVMusic2.musicOrigin = editModel.musicOrigin
                        }
                    }
                }
            }

            // ---- EffectPoint conversion ----
            val ktVideoTracks = NleModelUtils2.getTracks(nleModel)
            // Slots are sorted within each track by the comparator and then concatenated in track
            // order, which sets the order of the effect list.
            val ktallNode = ktVideoTracks.flatMapTo(mutableListOf<NLENode>()) { track ->
                track.LJIILLIIL().sortedWith(SlotOrderComparator(1))
            }
            val effectItems = EffectItemCollector.collectEffects(nleModel)
            // The list is rebuilt from scratch. Slots without a matching UUID are skipped, the
            // first item wins when UUIDs repeat, and conversion uses the videoLength set earlier
            // in this block.
            editModel.effectList.clear()
            for (node in ktallNode) {
                val effectItem = effectItems.find { it.uuid == node.getUUID() }
                if (effectItem != null) {
                    val effectPointModel = EffectPointConverter.toEffectPointModel(
                        effectItem, false, editModel.videoLength
                    )
                    editModel.effectList.add(effectPointModel)
                }
            }
        }
    }
}
