/*
 * Derives a playback speed from an audio segment and tests a track slot for audio.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

object AudioSegmentUtils {

    @JvmStatic
    fun getAudioSpeed(nleSegmentAudio: NLESegmentAudio): Float {
        // Uses LJI() unless it is exactly 1.0; then getAbsSpeed() gives the result.
        return if (nleSegmentAudio.LJI() != 1.0) {
            nleSegmentAudio.LJI().toFloat()
        } else {
            nleSegmentAudio.getAbsSpeed()
        }
    }

    @JvmStatic
    fun hasAudioSegment(trackSlot: NLETrackSlot?): Boolean {
        if (trackSlot != null) {
            val audio = NLESegmentAudio.LJ(trackSlot.LJIJJLI())
            // A null slot, a non-audio segment, or both collections empty yields false.
            if (audio != null && (!audio.LJIILL().isEmpty() || !audio.LJII().isEmpty())) {
                return true
            }
        }
        return false
    }
}
