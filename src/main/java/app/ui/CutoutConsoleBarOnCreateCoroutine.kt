/*
 * Suspending extension that turns off the UNDO and REDO segments of the console bar, with a short
 * delay between them, and then registers consoleBar with ConsoleBarRegistry.
 */
package app.ui

private suspend fun CutoutPanelConsoleBarComponent.refreshUndoRedoState() {
    TraceLogger.begin("CutoutPanelConsoleBarComponent@5a81.onCreate\$1")
    setSegment(ConsoleBarActionId.UNDO, false)
    DelayHelper.delay(10L)
    setSegment(ConsoleBarActionId.REDO, false)
    ConsoleBarRegistry.register(consoleBar)
    TraceLogger.end("CutoutPanelConsoleBarComponent@5a81.onCreate\$1")
}
