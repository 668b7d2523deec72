package app.ui

/**
 * Just forwards the receiver and element to the block.
 */
suspend fun RecompositionRunnerContinuation(receiver: CoroutineScope2, scope: SuspendContextElement, block: suspend (CoroutineScope2, SuspendContextElement) -> Unit) {
    block(receiver, scope)
}
