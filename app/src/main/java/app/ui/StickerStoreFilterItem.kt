/*
 * Filter entry keyed by an integer type, with a selection flag; areItemTheSame matches on
 * filterType alone, while areContentsTheSame also requires the same isSelected.
 */
package app.ui

class StickerStoreFilterItem(
        val filterType: Int,

        val isSelected: Boolean
) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerStoreFilterItem) return false

        if (filterType != other.filterType) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterType
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickerStoreFilterItem(filterType=$filterType, isSelected=$isSelected)"
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null

    /**
     * For example, (2, false) against (2, true) is the same item with different contents; any
     * other DiffItem2 type gives false.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = if (item is StickerStoreFilterItem) (filterType == item.filterType) else false


}
