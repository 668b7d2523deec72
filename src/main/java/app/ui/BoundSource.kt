/*
 * Links a host and source type to a SourceHost, resolving values through its resolver and
 * registering reducers in its shared registry.
 */
package app.ui

import kotlin.jvm.functions.Function2

class BoundSource<T : KeyedParams<T>>(
    val host: ViewOwnerHolder,
    val type: SourceType7,
    val sourceHost: SourceHost<T>,
) : StateHolderBase<T>() {

    override fun resolveValue(): T {
        return sourceHost.resolver.resolveSource(host, type)
    }

    override fun bind(key: KClassRef2, handler: Function2<*, *, *>) {
        // The lock is the SourceHost itself, the same monitor its @Synchronized bindSource uses.
        synchronized(sourceHost) {
            val registry = sourceHost.registry
            @Suppress("UNCHECKED_CAST")
            val typedHandler = handler as Function2<T, Any, T>
            // Each key name holds one reducer, so a later bind with the same name replaces the
            // earlier one.
            registry.reducers[key.keyName() ?: ""] = { state: T, action: Any -> typedHandler.invoke(state, action) }
        }
    }
}
