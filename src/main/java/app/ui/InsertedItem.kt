/*
 * Wraps a BaseElement in a RecItemBase whose cardItem() returns that element.
 */
package app.ui

data class InsertedItem(
    val element: BaseElement,
) : RecItemBase() {
    override fun cardItem(): CardItem4 = element
}
