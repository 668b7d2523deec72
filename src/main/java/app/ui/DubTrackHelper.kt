/*
 * Builds a recorded-audio slot from a SlotRef and adds it to the one audio track whose extra
 * "AudioTrackType" is "DUB", and can remove that track again. addRecordAudio prepares the audio
 * path through SpeechSynthesizer and fills an NLEResourceAV. It wraps that in an NLESegmentAudio
 * and an NLETrackSlot, then appends the slot to the track from getOrCreateDubTrack. removeDubTrack
 * and getOrCreateDubTrack find the track by the same tag, so that tag links all three functions.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS534S0100000_7

/** Result code of [addRecordAudio] on success. */
const val SUCCESS = 0

/**
 * Add a recorded audio slot to the dub track.
 *
 * @param rf recorded audio clip descriptor
 * @param model publish model the recorded file is prepared for
 * @return [SUCCESS] on success, -1 if the file path is empty
 */
fun addRecordAudio(editor: NLEEditor, rf: SlotRef, model: VideoPublishEditModel): Int {
    val filePath = rf.filePath
    // A null path passes this check and goes on with a null audio material; only an empty path
    // returns -1.
    if (filePath != null && filePath.isEmpty()) {
        return -1
    }
    val workspace = EditWorkspace(model)
    val point = Point(rf.startTime.toInt(), rf.endTime.toInt(), rf.duration)
    val recordPath = rf.filePath
    val audioMaterial = if (recordPath != null) {
        SpeechSynthesizer.prepareAudioPath(recordPath, point, workspace)
    } else null

    val volume = rf.volume
    val speedFactor = SpeedFactorConfig.getSpeedFactor()
    val nleSlot = NLETrackSlot()
    val duration = rf.duration
    val nleSegmentAudio = NLESegmentAudio()
    val resourceAV = NLEResourceAV()
    resourceAV.LJIIJ("Record")
    resourceAV.LJIIL(AudioResourceType.RECORD)
    // Duration is in milliseconds, so 2500 ms becomes 2,500,000 µs.
    val durationUs = java.util.concurrent.TimeUnit.MILLISECONDS.toMicros(duration)
    resourceAV.setDuration(durationUs)
    resourceAV.LJIIIIZZ(audioMaterial)
    nleSegmentAudio.LJIJJ(resourceAV)
    nleSegmentAudio.LJJIIJ(0L)
    nleSegmentAudio.LJJIII(java.util.concurrent.TimeUnit.MILLISECONDS.toMicros(duration))
    nleSegmentAudio.LJJII(true)
    nleSegmentAudio.LJJIIJZLJL(rf.volume)
    nleSlot.LJJIZ(nleSegmentAudio)
    // Multiplying by 1000 is the same ms-to-µs scaling, so a start of 1200 ms is stored as
    // 1,200,000.
    nleSlot.setDuration(duration * 1000L)
    nleSlot.setStartTime(rf.startTime * 1000L)
    nleSlot.setEndTime(rf.endTime * 1000L)
    // The unscaled volume is kept in extras because the filter below gets volume times the factor,
    // e.g. 0.8 × 1.5 = 1.2.
    nleSlot.setExtra("volume_enhance_rate", speedFactor.toString())
    nleSlot.setExtra("volume_before_enhance", rf.volume.toString())
    val filters = nleSlot.LJIJJLI()
    TrackUtils.applyVolume(filters, volume * speedFactor)
    getOrCreateDubTrack(editor.LJIIIIZZ()).LIZIZ(nleSlot)
    editor.LIZJ()
    return SUCCESS
}

/** Remove the dub track from the editor's model. */
fun removeDubTrack(editor: NLEEditor) {
    val tracks = editor.LJIIIIZZ().tracks
    var dubTrack: NLETrack? = null
    for (track in tracks) {
        // The break keeps the first tagged track, so any later duplicate is ignored.
        if (track.getExtra("AudioTrackType") == "DUB") {
            dubTrack = track
            break
        }
    }
    if (dubTrack != null) {
        editor.LJIIIIZZ().removeTrack(dubTrack)
        // Posting happens only when a dub track was found and removed.
        MainThreadExecutor.postDelayed(0L, AwS534S0100000_7(editor, 134))
    }
}

fun getOrCreateDubTrack(nleModel: NLEModel): NLETrack {
    val tracks = nleModel.tracks
    var dubTrack: NLETrack? = null
    for (track in tracks) {
        if (track.getExtra("AudioTrackType") == "DUB") {
            dubTrack = track
            break
        }
    }
    if (dubTrack != null) {
        return dubTrack
    }
    // A new track is built only when no tagged track exists. Adding it to the model lets later
    // lookups reuse it.
    val track = NLETrack()
    track.setExtra("AudioTrackType", "DUB")
    track.setEnable(true)
    track.LJJIFFI(false)
    track.setStartTime(0L)
    track.setEndTime(-2L)
    track.LJJI(TrackType.AUDIO)
    nleModel.addTrack(track)
    return track
}
