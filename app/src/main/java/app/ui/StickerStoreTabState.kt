/*
 * View state holding the filter list; two states are equal only when their lists hold equal
 * StickerStoreFilterItem values in the same order, so a selection change alone makes them differ.
 */
package app.ui

class StickerStoreTabState(
        val filterList: List<StickerStoreFilterItem> = emptyList()
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerStoreTabState) return false

        if (filterList != other.filterList) return false

        return true
    }

    override fun hashCode(): Int {
        return filterList.hashCode()
    }

    override fun toString(): String {
        return "StickerStoreTabState(filterList=$filterList)"
    }
}
