/*
 * Compares the rows in lists.oldItems and lists.items to drive a list diff. The sizes are the two
 * lists' sizes. Both checks return false for any out-of-range position. Match item rows and other
 * rows are compared on different fields.
 */
package app.ui

class MatchItemDiffCallback(private val lists: GiftPanelAdapter3) : DiffCallbackBase() {

    override fun getOldListSize(): Int = lists.oldItems.size

    override fun getNewListSize(): Int = lists.items.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An index is valid only from 0 to size - 1; anything else counts as different rather than
        // throwing.
        if (oldItemPosition > lists.oldItems.size - 1 ||
            newItemPosition > lists.items.size - 1 ||
            oldItemPosition < 0 ||
            newItemPosition < 0
        ) {
            return false
        }

        return if (lists.oldItems[oldItemPosition] is MatchItemRow && lists.items[newItemPosition] is MatchItemRow) {
            val oc = (lists.oldItems[oldItemPosition]?.data as? MatchItem)
            val nc = (lists.items[newItemPosition]?.data as? MatchItem)
            // Match rows count as the same only when count, time left, selection, loading and
            // error state all agree. With count 3 against 2 the result is false. A null new item,
            // or one flagged needUpdate, always gives false, so setting needUpdate forces a
            // rebind.
            oc?.count == nc?.count &&
                oc?.displayTimeLeft == nc?.displayTimeLeft &&
                lists.oldItems[oldItemPosition]?.selected == lists.items[newItemPosition]?.selected &&
                oc?.sendLoading == nc?.sendLoading &&
                oc?.isSendError == nc?.isSendError &&
                nc != null && !nc.needUpdate
        } else {
            // For any other pair, only the new row is checked: a disabled flag that is true or
            // null gives false.
            lists.items[newItemPosition]?.disabled == false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition > lists.oldItems.size - 1 ||
            newItemPosition > lists.items.size - 1 ||
            oldItemPosition < 0 ||
            newItemPosition < 0
        ) {
            return false
        }

        return if (lists.oldItems[oldItemPosition] is MatchItemRow && lists.items[newItemPosition] is MatchItemRow) {
            val oc = (lists.oldItems[oldItemPosition]?.data as? MatchItem)
            val nc = (lists.items[newItemPosition]?.data as? MatchItem)
            // Match rows have equal contents when both items are present and share type, id and
            // availability.
            nc != null && oc != null &&
                nc.itemType == oc.itemType &&
                nc.itemId == oc.itemId &&
                nc.available == oc.available
        } else {
            // A row that was selected before always reports changed contents, as does a new row
            // that is disabled.
            lists.oldItems[oldItemPosition]?.id == lists.items[newItemPosition]?.id &&
                lists.items[newItemPosition]?.disabled == false &&
                lists.oldItems[oldItemPosition]?.selected == false &&
                lists.oldItems[oldItemPosition]?.type == lists.items[newItemPosition]?.type &&
                lists.oldItems[oldItemPosition]?.sortKey == lists.items[newItemPosition]?.sortKey
        }
    }
}
