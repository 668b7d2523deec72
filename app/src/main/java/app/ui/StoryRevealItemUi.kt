/*
 * Holds an item's id, title, optional subtitle and on/off flag.
 */
package app.ui

data class StoryRevealItemUi(
    val itemId: String,
    val title: String,
    val subTitle: String?,
    val isOn: Boolean
)
