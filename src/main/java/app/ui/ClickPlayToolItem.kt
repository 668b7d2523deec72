/*
 * A PlayToolEvent that carries the picked PickerItemModel and its index.
 */
package app.ui

data class ClickPlayToolItem(val item: PickerItemModel, val index: Int) : PlayToolEvent()
