/*
 * Describes one deletion: the affected track type, plus the removed track and slot, either
 * possibly null.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class DeleteSlotEvent(
    val deleteTrackType: TrackType,
    val deletedSlotTrack: NLETrack?,
    val deletedSlot: NLETrackSlot?
)
