/*
 * Pairs a button's info with the layout type used to show it.
 */
package app.ui

data class Item(
    val itemLayout: ItemLayoutType, 
    val buttonInfo: ButtonInfo
)
