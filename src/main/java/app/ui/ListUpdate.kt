/*
 * Holds a replacement list plus change type, start index and count, each defaulting to -1.
 */
package app.ui

data class ListUpdate(
    val newList: ItemList3,
    val updateType: Int = -1,
    val startIndex: Int = -1,
    val itemCount: Int = -1
)
