/*
 * Passes the receiver scope and context element straight to the given suspend block.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun RecompositionRunnerContinuation(receiver: CoroutineScope, scope: SuspendContextElement, block: suspend (CoroutineScope, SuspendContextElement) -> Unit) {
    block(receiver, scope)
}
