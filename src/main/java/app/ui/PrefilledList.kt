/*
 * Fills items at construction with 20 results, calling producer once each.
 */
package app.ui

class PrefilledList<T>(producer: () -> T) {
    val items: ItemList<T> = ItemList()

    init {
        repeat(20) { items.add(producer()) }
    }
}
