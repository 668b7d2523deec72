/*
 * Wraps a possibly null slot, and toString prints it under the label ChangeSlotSelectStateEvent.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SlotSelectEvent(val nleTrackSlot: NLETrackSlot?) {
    override fun toString(): String = "ChangeSlotSelectStateEvent(nleTrackSlot=$nleTrackSlot)"
}
