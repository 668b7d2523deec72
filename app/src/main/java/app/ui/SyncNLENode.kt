/*
 * Immutable holder of NLE track and slot lists; the no-argument constructor gives two empty lists.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SyncNLENode(
    val tracks: List<NLETrack>,
    val slots: List<NLETrackSlot>
) {
    constructor() : this(
        tracks = emptyList(),
        slots = emptyList()
    )

    override fun toString(): String {
        return "SyncNLENode(tracks=$tracks, slots=$slots)"
    }
}
