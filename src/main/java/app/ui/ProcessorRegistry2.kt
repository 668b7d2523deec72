/*
 * Holds the registered configuration items. The list is created lazily, and register keeps at most
 * one item per class, except for ProcessorMarker items.
 */
package app.ui

class ProcessorRegistry2 {

    val stateLazy = LazyFactory2.lazy(StateStoreFactory())

    val itemsLazy = LazyFactory2.lazy(ItemsFactory())

    val items: MutableList<BtmConfigContract>
        get() = itemsLazy.value as MutableList<BtmConfigContract>

    fun register(item: BtmConfigContract) {
        // ProcessorMarker items are always appended, even if an item of the same class is already
        // present.
        if (item is ProcessorMarker) {
            items.add(item)
            return
        }
        // Only one entry per class, the newest one wins
        val list = items.filter { it.javaClass == item.javaClass }
        if (list.isNotEmpty()) {
            // For example, registering a second AudioConfig removes the earlier one and appends
            // the new one at the end.
            items.removeAll(list.toSet())
        }
        items.add(item)
    }
}
