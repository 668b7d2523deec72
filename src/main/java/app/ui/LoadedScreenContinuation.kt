/*
 * Moves the selected item to toIndex in the drag state and then calls onFinished; when
 * selectedIndex() returns -1, neither happens.
 */
package app.ui

import kotlin.jvm.functions.Function0

suspend fun loadedScreenContinuation(dragState: DragState, toIndex: Int, onFinished: Function0<Unit>, indexStore: IndexStore2) {
    TraceLogger.begin("TemplateSelectionPanelKt@d5c.LoadedScreen$1\$1")
    if (indexStore.selectedIndex() != -1) {
        dragState.moveItem(indexStore.selectedIndex(), toIndex)
        onFinished.invoke()
    }
    TraceLogger.end("TemplateSelectionPanelKt@d5c.LoadedScreen$1\$1")
}
