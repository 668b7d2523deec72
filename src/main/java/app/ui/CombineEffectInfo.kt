/*
 * Pairs a track slot with its combine video effect and a mutable integer state, with value
 * equality over all three fields.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect

class CombineEffectInfo(var slot: NLETrackSlot, val combineEffect: NLEVideoEffect) {
    /**
     * Starts at -1 and is part of equals and hashCode, so changing it or slot changes both results
     * for an existing instance.
     */
    var state: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombineEffectInfo) return false

        if (slot != other.slot) return false
        if (combineEffect != other.combineEffect) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slot.hashCode()
        result = 31 * result + combineEffect.hashCode()
        result = 31 * result + state
        return result
    }

    override fun toString(): String {
        return "CombineEffectInfo(slot=$slot, combineEffect=$combineEffect, state=$state)"
    }
}
