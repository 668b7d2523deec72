/*
 * Pairs one main-track slot with its list of highlight ranges, each a start/end pair, and compares
 * instances by value.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * The highlight ranges of one main-track slot.
 */
class SlotHighlightInfo(
    val slot: NLETrackSlot,
    val highlightRange: ArrayList<Pair<Long, Long>>
) {
    /**
     * Two instances are equal only when the slots match and every range pair matches in order. The
     * list is mutable, so changing it also changes equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotHighlightInfo) return false
        if (slot != other.slot) return false
        if (highlightRange != other.highlightRange) return false
        return true
    }

    override fun hashCode(): Int {
        var result = slot.hashCode()
        result = 31 * result + highlightRange.hashCode()
        return result
    }

    override fun toString(): String {
        return "SlotHighlightInfo(slot=$slot, highlightRange=$highlightRange)"
    }
}
