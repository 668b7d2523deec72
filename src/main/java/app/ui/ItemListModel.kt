/*
 * Keeps an in-memory list of BulletinItemState and a list of listeners, and calls the matching
 * listener callback after each change. setItems and addItem pass the list through a HashSet and
 * then ListSorter2.sortList, so equal items collapse into one. replaceItem and removeItem act only
 * on an item that is already present.
 */
package app.ui

class ItemListModel : ToolbarItemList2 {
    private val items = ArrayList<BulletinItemState>()
    private val lisItemListeners = ArrayList<ItemListListener>()
    /**
     * Assigning the current item again returns early, so listeners only hear about real changes.
     */
    override var selectedItem: BulletinItemState? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            lisItemListeners.forEach {
                it.onSelectedItemChanged()
            }
        }
    /**
     * Starts at Int.MAX_VALUE, and unlike selectedItem, every assignment notifies listeners, even
     * the same value.
     */
    override var selectedIndex = Int.MAX_VALUE
        set(value) {
            field = value
            lisItemListeners.forEach {
                it.onSelectedIndexChanged()
            }
        }

    override fun getItems(): MutableList<BulletinItemState> {
        return items
    }

    override fun setItems(values: List<BulletinItemState>) {
        val list = ArrayList(items)
        items.clear()
        values.forEachIndexed { _, item ->
            items.add(item.clone())
        }
        // Drop duplicates, then sort the list in place
        HashSet(items).let {
            items.clear()
            items.addAll(it)
        }
        // Sorting must follow the HashSet pass, because that pass leaves the items in no defined
        // order.
        ListSorter2.sortList(items)

        lisItemListeners.forEach {
            it.onItemsSet()
        }
    }

    override fun addItem(value: BulletinItemState) {
        items.add(value)
        // Drop duplicates, then sort the list in place
        HashSet(items).let {
            items.clear()
            items.addAll(it)
        }
        ListSorter2.sortList(items)
        lisItemListeners.forEach {
            items.size
            it.onItemAdded()
        }
    }

    override fun replaceItem(value: BulletinItemState) {
        // Matches by id rather than equals, and only the first match is replaced; with no match,
        // nothing changes and no listener fires.
        val replaceIndex = items.indexOfFirst {
            it.id == value.id
        }
        if (replaceIndex >= 0) {
            items[replaceIndex].hasDivider = true
            items[replaceIndex] = value.clone()
            lisItemListeners.forEach {
                it.onItemReplaced()
            }

        }
    }

    override fun removeItem(value: BulletinItemState) {
        // Listeners fire only when an equal item was actually removed.
        if (items.remove(value)) {
            lisItemListeners.forEach {
                it.onItemRemoved()
            }
        }
    }

    override fun addListener(listener: ItemListListener) {
        if (!lisItemListeners.contains(listener)) {
            lisItemListeners.add(listener)
        }
    }

    override fun removeListener(listener: ItemListListener) {
        lisItemListeners.remove(listener)
    }
}
