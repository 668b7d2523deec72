package app.ui

/** Runs [block] on the drag receiver held by [scope]. */
private suspend fun runDrag(scope: DragHolder, block: suspend (DragReceiver) -> Any?) {
    // The receiver is read once, before block runs, and not read again.
    val dragScope = scope.receiver
    block(dragScope)
}
