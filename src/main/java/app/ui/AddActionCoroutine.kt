package app.ui

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AddActionCoroutine(
    block: suspend (Any?) -> Unit,
    handler: ActionHandler,
    savedKey: String
) {
    TraceLogger.begin("ActionHandler@814b.addAction$1")
    // Suspends until an action is delivered for savedKey, then runs the block with it
    val action = suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation {
            // A cancelled waiter takes its continuation out of the set for savedKey.
            handler.removeAction(continuation, savedKey)
        }
        // One set is created on first use and shared by every waiter for the same key.
        val actions = handler.actionMap.computeIfAbsent(savedKey) { CopyOnWriteArraySet() }
        actions.add(continuation)
    }
    // The block gets whatever value resumes the continuation, which may be null.
    block(action)
    TraceLogger.end("ActionHandler@814b.addAction$1")
}
