/*
 * Value holder pairing a gift hint with an optional tooltip type, with equality and hashing over
 * both fields.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftHintInfo

class GiftBubbleHintEvent(val hint: GiftHintInfo, val tooltipType: GiftMessageType?) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftBubbleHintEvent) return false
        if (hint != other.hint) return false
        return tooltipType == other.tooltipType
    }
    
    override fun hashCode(): Int {
        var result = hint.hashCode()
        // A null tooltip type contributes 0 here, while equals still tells null apart from any
        // non-null type.
        result = 31 * result + (tooltipType?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "GiftShowBubbleHintEvent(hint=$hint, tooltipType=$tooltipType)"
    }
}
