/*
 * Confirm, cancel, and item-selection callbacks, the last one receiving the item and its position.
 */
package app.ui

class CutoutToolBarCallbacks(
    val onConfirm: () -> Unit,
    val onItemSelected: (CutoutToolBarItem, Int) -> Unit,
    val onCancel: () -> Unit,
)
