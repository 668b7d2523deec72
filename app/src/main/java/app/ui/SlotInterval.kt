/*
 * Holds a track slot with its start and end times; the custom hash mixes start, end and slot using
 * multiplier 31.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SlotInterval(
    val startTime: Long,
    val slot: NLETrackSlot,
    val endTime: Long
) {
    override fun toString(): String =
        "SlotInterval(startTime=$startTime, endTime=$endTime, slot=$slot)"

    override fun hashCode(): Int =
        (startTime.hashCode() * 31 + endTime.hashCode()) * 31 + slot.hashCode()
}
