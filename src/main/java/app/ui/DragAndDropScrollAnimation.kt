/*
 * Scrolls the drag-and-drop row's scroll state by a fixed offset inside a suspend callback wrapped
 * in trace sections.
 */
package app.ui

private class DragAndDropScrollAnimation(private val dragState: DragAndDropHost, private val offset: Float) : EventMsgCallback {
    override suspend fun onEvent() {
        SectionTracer.beginSection("MediaPickerBottomBarKt@3ff2.DragAndDropLazyRow$1$1$4$2$1")
        dragState.scrollState.scrollBy(offset)
        SectionTracer.endSection("MediaPickerBottomBarKt@3ff2.DragAndDropLazyRow$1$1$4$2$1")
    }
}
