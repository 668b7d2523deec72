/*
 * Wraps a possibly null track, and toString prints it under the label TrackEvent.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

data class SelectedTrackData(val nleTrack: NLETrack?) {
    override fun toString(): String = "TrackEvent(nleTrack=$nleTrack)"
}
