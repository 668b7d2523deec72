package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

fun mergeContexts(p: CoroutineContext, f: CoroutineContext, g: Boolean): CoroutineContext {
        val h: Boolean = p.fold(false, ElementFolds.anyFlagged)
        val i: Boolean = f.fold(false, ElementFolds.anyFlagged)
        // Without flagged elements this is a plain plus, where f's elements replace p's elements
        // that share a key.
        return if (h || i) {
            val dh = ValueBox<CoroutineContext>()
            dh.element = f
            // Folding p may take matching elements out of the box, so only what is left of f is
            // added at the end.
            val d: CoroutineContext = p.fold<CoroutineContext>(EmptyContext, LeftoverMergeFold(dh, g))
            if (i) {
                dh.element = dh.element.fold<CoroutineContext>(EmptyContext, ElementFolds.rebuild)
            }
            d + dh.element
        } else {
            p + f
        }
    }

/** Merges [context] into this scope's context and adds the fallback dispatcher when no interceptor is present. */
fun TaskScope.mergeWithDefaultDispatcher(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(p = coroutineContext, f = context, g = true)
    val fallback = AppDispatchers.fallback
    // The fallback dispatcher is added only when no interceptor is present, and never to the
    // fallback itself.
    return if (combined !== fallback && combined[DispatchInterceptor] == null)
        combined + fallback else combined
}

/** Walks up the caller frames to the first undispatched bridge, hands it [context] and [state] and returns it. */
fun findCallerBridge(continuation: Continuation<*>, context: CoroutineContext, state: Any?): UndispatchedBridge<*>? {
    if (continuation !is CallStackFrame) return null
    if (context[SelfKeyElement] == null) return null
    var frame: CallStackFrame = continuation
    // Only caller frames are tested; the walk stops at a dispatched bridge or the end of the
    // chain.
    while (frame !is DispatchedBridge) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedBridge<*>) {
            frame.saveContext(context, state)
            return frame
        }
    }
    return null
}
