/*
 * Wraps a suspending lambda as a FlowCollector: emit passes each value straight to it, and the
 * same lambda serves as the FunctionAdapter delegate.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class Function2EmitterV2<T>(val function: suspend (T) -> Unit) : FlowCollector<T>, FunctionAdapter {
    override suspend fun emit(value: T) {
        return function(value)
    }

    /**
     * Collectors wrapping the same lambda are equal even across wrapper classes, and hashCode
     * agrees because it hashes that delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
