/*
 * Compares list items. Delivery instruction items have the same contents when their ids match, and
 * every other item is compared by equality.
 */
package app.ui

class AddressItemDiffCallback2 : ItemComparator<Any>() {

    override fun areContentsTheSame(item1: Any, item2: Any): Boolean {
        if (item1 is DeliveryInstructionItem && item2 is DeliveryInstructionItem) {
            return item1.id == item2.id
        }
        return item1 == item2
    }

    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        return item1 == item2
    }
}
