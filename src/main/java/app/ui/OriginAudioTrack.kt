/*
 * Extension lookups pick NLEModel tracks whose AudioTrackType extra equals ORIGIN, either the
 * first or all of them.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack

/**
 * Null when no track matches; otherwise the earliest match in tracks order.
 */
fun NLEModel.findOriginTrack(): NLETrack? {
    return tracks.firstOrNull { it.getExtra("AudioTrackType") == "ORIGIN" }
}

fun NLEModel.findOriginTracks(): List<NLETrack> {
    return tracks.filter { it.getExtra("AudioTrackType") == "ORIGIN" }
}
