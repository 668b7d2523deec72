/*
 * Carries a template, totalIndex and globalContentOffsetY for the DiffItem2 contract. Item
 * identity rests only on the template, while content equality and hashing cover all three fields.
 * The change payload is always null.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class IntelligentDecorationBoardForYouItemData(
    val template: Board,
    val totalIndex: Long,
    val globalContentOffsetY: Long,
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        return if (item is IntelligentDecorationBoardForYouItemData) {
            item.template == template
        } else {
            // For other types this is equals, which rejects anything not of this class, so a
            // mixed-type comparison always reports different items.
            item == this
        }
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }


    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntelligentDecorationBoardForYouItemData) return false
        if (template != other.template) return false
        // Both totalIndex and the offset must match; for example, the same template at offset 0
        // and offset 40 counts as the same item with changed contents.
        if (totalIndex != other.totalIndex) return false
        return globalContentOffsetY == other.globalContentOffsetY
    }

    override fun hashCode(): Int {
        var result = template.hashCode()
        result = 31 * result + totalIndex.hashCode()
        result = 31 * result + globalContentOffsetY.hashCode()
        return result
    }

    override fun toString(): String =
        "IntelligentDecorationBoardForYouItemData(template=${template}, totalIndex=${totalIndex}, globalContentOffsetY=${globalContentOffsetY})"
}
