/*
 * Wraps a suspend function as a FlowCollector, so each value the flow emits is passed straight to
 * that function and awaited.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitterAdapter2<T>(private val function: suspend (T) -> Unit) : FlowCollector<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override suspend fun emit(value: T) {
        function(value)
    }

    /**
     * Two adapters are equal when both wrap equal functions, and hashCode uses the same function,
     * so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FlowCollector<*> && other is FunctionAdapter) && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
