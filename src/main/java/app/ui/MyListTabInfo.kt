/*
 * Holds tab items, a cursor and a has-more flag, defaulting to an empty list, an empty cursor and
 * false.
 */
package app.ui

data class MyListTabInfo(
    val items: List<MyListTabItem> = ArrayList(),
    val cursor: String = "",
    val hasMore: Boolean = false
)
