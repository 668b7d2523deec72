/*
 * One button: its group index, label, click action and item type.
 */
package app.ui

data class ButtonInfo(
    val groupIndex: Int, 
    val text: String, 
    val onClickRunnable: Runnable, 
    val itemType: ItemType
)
