/*
 * Rebuilds the dubbing track of an editor model from its recorded-audio tracks, and looks up the
 * audio-record view model for a view. rebuildDubTrack walks every track once. It disables
 * record-audio tracks and collects their slots, and it drops or re-enables tracks tagged DUB. Only
 * when recreate is true are the collected slots deep-cloned into one new DUB track appended to the
 * model.
 */
package app.ui

import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel

object AudioDubTracks {
    fun rebuildDubTrack(model: NLEModel, recreate: Boolean) {
        val dubTrackSlots = mutableListOf<NLETimeSpaceNode>()
        var excludeTimestamps: Set<Long>? = null
        model.tracks.forEach { track ->
            if (track.isRecordAudioTrack()) {
                track.setEnable(false)
                // Only slots from earlier tracks are in this set, so collisions are checked across
                // tracks and not within one; e.g. an earlier slot at 1000 moves this track's slot
                // at 1000 to 1001.
                val existTimestamps = dubTrackSlots.map { it.startTime }
                excludeTimestamps = existTimestamps.toSet()
                track.LJIILLIIL().forEach { slot ->
                    // Shift a slot by one when its start time collides with an already collected slot
                    excludeTimestamps?.let {
                        if (it.contains(slot.startTime)) slot.startTime += 1
                    }
                    dubTrackSlots.add(slot)
                }
            } else {
                if (track.getExtra("AudioTrackType") == "DUB") {
                    if (recreate) model.removeTrack(track) else track.setEnable(true)
                }
            }
        }
        if (!recreate) return
        val lastTrack = NLETrack().apply {
            setExtra("AudioTrackType", "DUB")
            setStartTime(0)
            setEndTime(-2L)
        }

        dubTrackSlots.forEach { slot ->
            lastTrack.LIZIZ(NLETrackSlot.LJIIL(slot.deepClone(true)))
        }

        model.addTrack(lastTrack)
    }

    fun getAudioRecordViewModel(view: View): AudioRecordActivityViewModel {
        return ViewModelProviders3.of(view).get(
            AudioRecordActivityViewModel::class.java
        )
    }
}
