/*
 * Holds a board template with a globalContentOffsetY for the DiffItem2 contract. Equality and
 * hashing cover both fields, and there is no change payload.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class IntelligentTemplateForYouDecorationItem(
    val template: Board,
    val globalContentOffsetY: Long,
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Compares template ids only against IntelligentBoardForYouItemData entries. Against
        // another instance of this class it falls back to equals, so both the whole template and
        // the offset must match.
        return if (item is IntelligentBoardForYouItemData) {
            item.template.id == template.id
        } else {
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
        if (other !is IntelligentTemplateForYouDecorationItem) return false
        if (template != other.template) return false
        return globalContentOffsetY == other.globalContentOffsetY
    }

    override fun hashCode(): Int {
        var result = template.hashCode()
        result = 31 * result + globalContentOffsetY.hashCode()
        return result
    }

    override fun toString(): String =
        "IntelligentTemplateForYouDecorationItem(template=${template}, globalContentOffsetY=${globalContentOffsetY})"
}
