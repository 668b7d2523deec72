/*
 * Adapts a suspend lambda that takes a Boolean into a FlowCollector, so each emitted value goes to
 * that lambda. Equality and hashCode use the wrapped function, so two adapters around the same
 * lambda are equal.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FunctionFlowCollector(val function: suspend (Boolean) -> Unit) : FlowCollector<Boolean>,
    FunctionAdapter {
    override suspend fun emit(value: Boolean) = function(value)

    override fun equals(other: Any?): Boolean {
        if (other !is FlowCollector<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
