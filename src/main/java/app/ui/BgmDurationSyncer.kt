package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import kotlin.jvm.internal.AFwS228S0000000_7

class BgmDurationSyncer : DraftUpdateTask2() {

    override fun updateNleSlots(editor: NLEEditor, task: CreationAsyncTaskInfo): Boolean {
        val vQuery = AIGCSlotUtils.attachTaskSlots(editor, listOf(task), AFwS228S0000000_7.`get$arr$`(57))
        if (vQuery.isEmpty()) {
            return false
        }
        val mainTrack = editor.LJIIIIZZ()?.mainTrack ?: return true
        val videoDuration = AigcUtils.findTimeSpaceNode(mainTrack.LJIILLIIL())?.endTime ?: return true
        val bgmTrack = editor.LJIIIIZZ().tracks.firstOrNull { track ->
            if (track == null) {
                return@firstOrNull false
            }
            // A track without its own type falls back to its secondary type
            var trackType = track.LJIJ()
            val fallbackType = track.LJIIIIZZ()
            if (trackType == TrackType.NONE || trackType == TrackType.FILTER) {
                trackType = if (fallbackType != TrackType.NONE) fallbackType else TrackType.NONE
            }
            trackType == TrackType.AUDIO && track.getExtra("AudioTrackType") == "BGM"
        }
        if (bgmTrack != null) {
            // Stretch the BGM slot to the end of the main track
            val bgmSlot = AigcUtils.findSlot(bgmTrack.LJIILLIIL())
            if (bgmSlot != null) {
                bgmSlot.duration = videoDuration
                bgmSlot.endTime = bgmSlot.startTime + bgmSlot.duration
                val bgmSegment = NLESegmentAudio.LJ(bgmSlot.LJIJJLI())
                if (bgmSegment != null) {
                    bgmSegment.LJIJ()
                    bgmSlot.duration
                    bgmSegment.LJJIII(bgmSegment.LJIJ() + bgmSlot.duration)
                }
            }
        }
        editor.LIZJ()
        return true
    }
}
