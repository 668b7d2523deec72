package app.ui

/** Runs [block] with [state], then cancels this scope. */
private suspend fun CoroutineScopeHolder.runBlockThenCancel(block: suspend (Any?) -> Any?, state: Any?) {
    block(state)
    // Cancels only after block returns; if block throws, no cancel happens.
    CoroutineScopeFactory2.cancel(this, AnchoredDragCancellationException())
}
