/*
 * Adapts a suspending lambda into a FlowCollector whose emit calls the lambda with each value,
 * with equality and hash code following that lambda through getFunctionDelegate.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class Function2Emitter<T>(val function: suspend (T) -> Unit) : FlowCollector<T>, FunctionAdapter {
    override suspend fun emit(value: T) {
        return function(value)
    }

    /**
     * Matches any collector that is also a FunctionAdapter, whatever its class, when the two
     * delegates are equal.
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
