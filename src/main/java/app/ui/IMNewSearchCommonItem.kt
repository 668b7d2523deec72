/*
 * Wraps one search cell delegate with optional sort data and reporting fields as a diffable inbox
 * search chunk. All three diff callbacks forward to the delegate when the other item is also an
 * IMNewSearchCommonItem. Otherwise the items count as different and no payload is given.
 */
package app.ui

data class IMNewSearchCommonItem(
    val searchCellDelegate: SearchCellDelegate,
    val accountsSortData: SearchAccountsSortData? = null,
    val messageSortData: IMSearchMessageSortData? = null,
    override val uniqueId: String = "",
    override val eventParams: Map<String, String> = emptyMap(),
    override val type: InboxSearchItemType,
    override val id: String?,
    override val tabName: String? = null,
    override val needReport: Boolean = true
) : InboxSearchChunk {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is IMNewSearchCommonItem) {
            return this.searchCellDelegate.isSameContent(other.searchCellDelegate)
        }
        return false
    }

    /**
     * Item identity is decided by the delegate's areContentsTheSame, not by id.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other is IMNewSearchCommonItem) {
            return this.searchCellDelegate.areContentsTheSame(other.searchCellDelegate)
        }
        return false
    }

    /**
     * Null is returned when the other item has another type, so no partial-update payload applies.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        if (other is IMNewSearchCommonItem) {
            return this.searchCellDelegate.changePayload(other.searchCellDelegate)
        }
        return null
    }
}
