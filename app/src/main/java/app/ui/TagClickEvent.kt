/*
 * Event value that wraps exactly one TagPowerItem.
 */
package app.ui

data class TagClickEvent(
    val tagPowerItem: TagPowerItem
)
