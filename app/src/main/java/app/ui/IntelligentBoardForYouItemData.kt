/*
 * Wraps a board template and its totalIndex as a list entry for the DiffItem2 contract. Identity
 * rests on the template alone, while content uses full equality of template and index. No
 * partial-change payload is offered.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

class IntelligentBoardForYouItemData(
    val template: Board,
    val totalIndex: Long,
) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Another entry of this class counts as the same item when its template is equal, even if
        // totalIndex differs. Any other type falls back to full equality.
        return if (item is IntelligentBoardForYouItemData) {
            item.template == template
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
        if (other !is IntelligentBoardForYouItemData) return false
        if (template != other.template) return false
        return totalIndex == other.totalIndex
    }

    override fun hashCode(): Int {
        var result = template.hashCode()
        result = 31 * result + totalIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "IntelligentBoardForYouItemData(template=${template}, totalIndex=${totalIndex})"
}
