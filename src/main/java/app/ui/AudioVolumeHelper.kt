/*
 * Writes per-slot values on the audio segments of an NLE model. syncKeyframeVolumes copies each
 * audio slot's LJIJI() value onto that slot's keyframe slots and onto the slots in its LJIJJ()
 * list. resetKeyframeVolumes clears keyframe slots from audio tracks and can set their segments
 * back to 1f. applyCutsameVolume writes a volume to slots on tracks tagged "cutsame" and sets
 * mutable video slots to 0f. Only when restoring does it then call syncKeyframeVolumes, so the
 * keyframes copy the values that were just written.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.ies.nle.editor_jni.VecString

object AudioVolumeHelper {
    /**
     * A null model is a no-op; only slots whose segment casts to NLESegmentAudio act as the value
     * source.
     */
    fun syncKeyframeVolumes(nleModel: NLEModel?) {
        if (nleModel == null) return
        nleModel.tracks.forEach { track ->
            if (track != null) {
                // Read once per track and shared by every slot on it; each slot then keeps only
                // the keyframe slots it owns.
                val keyframeSlots = VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getKeyframeSlots(track.LIZ, track))
                track.LJIILLIIL().forEach { slot ->
                    NLESegmentAudio.LJ(slot.LJIJJLI())?.let { originSegmentAudio ->
                        val keyFrameAndSelfSlots = mutableListOf<NLETrackSlot>().apply {
                            addAll(keyframeSlots.filter {
                                // The slot's UUID list is rebuilt inside the lambda for each
                                // keyframe slot checked; only keyframe slots whose uuid is in that
                                // list are kept.
                                it.uuid in VecString(NLEEditorJniJNI.NLETrackSlot_getKeyframesUUIDList(slot.LIZ, slot), true)
                            })
                            // The slots from LJIJJ() join the matched keyframe slots, and all of
                            // them receive the same value below.
                            addAll(slot.LJIJJ())
                        }
                        keyFrameAndSelfSlots.forEach { keyframeSlot ->
                            NLESegmentAudio.LJ(keyframeSlot.LJIJJLI())?.apply {
                                // Each collected slot with an audio segment takes the origin's
                                // LJIJI() value; other segment types are skipped by the safe call.
                                LJJIIJZLJL(originSegmentAudio.LJIJI())
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Only tracks whose LJIJ() is TrackType.AUDIO are considered, and a track with no keyframe
     * slots is left unchanged.
     */
    fun resetKeyframeVolumes(nleModel: NLEModel?, skipRecoveryAudio: Boolean) {
        nleModel?.getTracks()?.run {
            map { it as NLETrack }.filter { it.LJIJ() == TrackType.AUDIO }.forEach { track ->
                val keyframeSlots = VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getKeyframeSlots(track.LIZ, track))
                if (keyframeSlots.size > 0) {
                    // Clearing runs whatever skipRecoveryAudio is; the flag only decides whether
                    // segments are reset.
                    NLEEditorJniJNI.NLETrack_clearKeyframeSlot(track.LIZ, track)
                    track.LJIILLIIL().forEach {
                        // When recovery is not skipped, every audio segment on the track gets 1f,
                        // so a slot at 0.3f becomes 1f.
                        if (!skipRecoveryAudio) {
                            NLESegmentAudio.LJ(it.LJIJJLI())?.apply {
                                LJJIIJZLJL(1f)
                            }
                        }
                    }
                }
            }
        }
    }

    fun applyCutsameVolume(volume: Float, nleModel: NLEModel, restoreCutsameVolume: Boolean) {
        //修改音频轨道的音量
        nleModel.tracks.filter { track ->
            TrackUtils.getTrackTag(track) == "cutsame"
        }.forEach { track ->
            track.LJIILLIIL().forEach { slot ->
                NLESegmentAudio.LJ(slot.LJIJJLI())?.apply {
                    LJJIIJZLJL(volume)
                }
                // The same slot is tried as audio and as video; a slot that is neither is left
                // alone.
                NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.apply {
                    if (getExtra(
                            "is_mutable") == "true") {
                        // mute the mutable video slots
                        LJJIIJZLJL(0f)
                        // The CUTSAME_USER tag is written only on a non-restore pass; a restore
                        // keeps whatever tag the slot already has.
                        if(!restoreCutsameVolume) {
                            slot.setExtra("AudioTrackType", "CUTSAME_USER")
                        }
                    }
                }
            }
        }
        // 同步关键帧音量
        if (restoreCutsameVolume) {
            // Runs after every cutsame slot has been updated, so keyframes copy the new values
            // rather than the old ones.
            syncKeyframeVolumes(nleModel)
        }
    }

    const val DEFAULT_INDEX = 0
}
