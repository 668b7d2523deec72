/*
 * Scrolls the drag state to the given index, offset zero.
 */
package app.ui

suspend fun GiftPanelShowLogger(dragState: DragState, index: Int) {
    dragState.scrollTo(index, 0)
}
