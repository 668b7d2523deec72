/*
 * A titled item with an integer type, defaulting to an empty title and zero.
 */
package app.ui

data class LinkTypeItem(
    val title: String ="",
    val type: Int = 0
)
