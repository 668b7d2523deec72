/*
 * Rebuilds the multi-edit record data from the editor's main track and keeps it in step with music
 * selection. `applyMusic` picks a track through the music panel, resets slot speeds once the pick
 * completes, and sets `editMusicSyncMode` on the publish model. `updateRecordData` reads that flag
 * when it builds segment records and clears it as its last step, so the flag set by `applyMusic`
 * affects only the next rebuild. Before the rebuild, `updateRecordData` resets speeds through
 * `normalizeSpeeds` and, when the time-smooth setting is on, lays the main track out again and
 * commits it. The resulting record is stored both in `RetakeManager` and in the publish model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MultiEditRecordSync(
    previewHost: EditPreviewHost,
    val musicPanel: MusicPanelContract2?,
    val audioTrackEditor: EditorBaseApi?,
    val toolbar: ToolbarControl?,
    val editModelProvider: (() -> VideoPublishEditModel?)?
) {

    /**
     * The edit state and editor context are read through this field, so `EditPreviewHost` must be
     * usable as an `EditPreviewController`.
     */
    val stateHolder: EditPreviewController = previewHost

    fun updateRecordData() {
        // With no provider, or a provider that returns null, the method returns before touching
        // the toolbar, the track or any stored record.
        val publishModel = editModelProvider?.invoke() ?: return
        toolbar?.setLayoutFlags(
            hasMusicSyncReset = true,
            hasMixAudioReset = false,
            hasIntelligentSync = MixEditingFeatureSwitch.isMixEditingDisabledByFlag()
        )
        publishModel.getMusicOriginWithCheck()
        // Speeds are reset before the optional relayout, so the relayout reads durations that are
        // no longer scaled by speed.
        normalizeSpeeds()
        if (ASTimeSmooth.setting.value as Boolean) {
            // Lay the main-track video slots end to end at their source durations
            stateHolder.editState().value?.let { state ->
                NleModelProvider.nleModelOf(state)?.let { nleModel ->
                    nleModel.mainTrack?.let { mainTrack ->
                        val slots = mainTrack.LJIIZILJ()
                        // This runs before the loop below reads any segment duration.
                        StateWrapper.syncImageDurations(nleModel, false)
                        var currentStartTime = 0L
                        slots.forEach { slot ->
                            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { video ->
                                val slotDuration = (video.LIZIZ()?.duration?.takeIf { it > 0 } ?: (slot.endTime - slot.startTime))
                                video.LJJIIJ(0L)
                                video.LJJIII(slotDuration)
                                slot.startTime = currentStartTime
                                currentStartTime += slotDuration
                                slot.endTime = currentStartTime
                            }
                        }
                        mainTrack.LJJIII()
                        // The state is read again because the relayout above changed the model,
                        // and the changes are committed only if an editor engine can be obtained
                        // from that state.
                        stateHolder.editState().value?.let { updatedState ->
                            NleModelProvider.editorOf(updatedState)?.let { editorEngine ->
                                editorEngine.editor.commit()
                                editorEngine.editor.done()
                            }
                        }
                    }
                }
            }
        }
        stateHolder.editState().value?.let { current ->
            NleModelProvider.nleModelOf(current)?.let { nleModel ->
                nleModel.mainTrack?.let { mainTrack ->
                    val segments = MultiEditRecordConverter.buildSegmentRecords(
                        mainTrack,
                        nleModel,
                        publishModel.editMusicSyncMode
                    )
                    // The retake state is recomputed from the new segments before the record is
                    // built from those same segments.
                    RetakeManager.trackSegmentState = RetakeManager.computeTrackSegmentState(mainTrack, segments)
                    val multiRecord = MultiEditRecordConverter.buildRecordData(
                        segments, false, publishModel, nleModel
                    )
                    if (multiRecord != null) {
                        RetakeManager.applyRecordData(multiRecord, nleModel, false)
                    }
                    // This assignment happens even when the record is null, which clears the
                    // previous value. The publish model below keeps its old record in that case.
                    RetakeManager.curRecordData = multiRecord
                    multiRecord?.let { record ->
                        publishModel.multiEditVideoRecordData?.curMultiEditVideoRecordData = record
                    }
                    AppLogger.info(VideoLogTag.TAG, "updateRecordData --> curRecordData:${RetakeManager.curRecordData}" + "mainTrack.size = ${mainTrack.LJIILLIIL().size}")
                }
            }
        }
        stateHolder.editState().value?.let { finalState ->
            NleModelProvider.nleModelOf(finalState)?.mainTrack?.let { mainTrack ->
                mainTrack.removeExtraWithKey("ep_stick_point_switch")
                // Both stick-point keys are removed after the record is built, so the converter
                // above could still see them.
                mainTrack.removeExtraWithKey("stick_point_on_off_key")
            }
        }
        // This resets the flag that `applyMusic` set, after `buildSegmentRecords` has already read
        // it.
        publishModel.creativeModel.editModel.editMusicSyncMode = false
    }

    fun applyMusic(music: AVMusic) {
        musicPanel?.let { panel ->
            audioTrackEditor?.setMusicApplying(true)
            panel.selectMusic(music, false) { _, _ ->
                normalizeSpeeds()
            }
        }
        // The sync flag is set even when there is no music panel and nothing was selected.
        editModelProvider?.invoke()?.let { publishModel ->
            publishModel.creativeModel.editModel.editMusicSyncMode = true
        }
    }

    /**
     * Video slots are reset only when they use a curve speed, while audio segments are reset
     * unconditionally. Only the slot's end time changes, and later slots keep their start times.
     */
    fun normalizeSpeeds() {
        val editorEngine = stateHolder.editorContext() ?: return
        NleModelProvider.nleModelOf(editorEngine.state())?.mainTrack?.let { mainTrack ->
            mainTrack.LJIILLIIL().forEach { slot ->
                NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { video ->
                    if (SlotSpeedUtils.hasCurveSpeed(slot)) {
                        slot.absSpeed = 1f
                        video.LIZLLL()
                        slot.removeExtraWithKey("ep_curve_speed_resource_id")
                        slot.removeExtraWithKey("ep_curve_speed_name")
                        slot.removeExtraWithKey("ep_curve_speed_english_name")
                        slot.removeExtraWithKey("is_editor_pro_speed_used")
                        slot.removeExtraWithKey("is_editorpro_adjust_video_speed")
                        slot.removeExtraWithKey("is_editor_pro_curve_speed_used")
                        slot.removeExtraWithKey("adjust_video_speed_duration")
                        slot.removeExtraWithKey("enter_video_speed_time")
                        // A missing source duration gives 0, so the slot ends at its own start
                        // time.
                        val duration = video.LIZIZ()?.duration ?: 0L
                        video.LJJIIJ(0L)
                        video.LJJIII(duration)
                        slot.endTime = slot.startTime + duration
                    }
                }
                NLESegmentAudio.LJ(slot.LJIJJLI())?.let { audio ->
                    audio.LIZLLL()
                    if (audio.absSpeed != 1f) {
                        audio.absSpeed = 1f
                    }
                    // The division result is truncated toward zero by `toLong`.
                    val duration = ((audio.LJIIZILJ() - audio.LJIJ()) / audio.LJI()).toLong()
                    slot.endTime = slot.startTime + duration
                }
            }
        }
    }
}
