/*
 * A diff-list item wrapping optional delivery instruction info. Any two such items count as the
 * same item, so the differ treats one as an update of the other rather than a removal and an
 * insert. Whether it rebinds depends on content equality, and no partial-change payload is
 * offered.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo

class EditDeliveryInstructionItem(val deliveryInstructionInfo: DeliveryInstructionInfo?) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Only the type is checked, never the info, so any two instances match as the same item.
        return other is EditDeliveryInstructionItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditDeliveryInstructionItem) return false

        if (deliveryInstructionInfo != other.deliveryInstructionInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deliveryInstructionInfo?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "EditDeliveryInstruction(deliveryInstructionInfo=$deliveryInstructionInfo)"
    }

    /**
     * Returning null means no partial payload, so a content change rebinds the whole item.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Relies on the equals above, so contents are the same exactly when the delivery info is
        // equal.
        return other == this
    }
}
