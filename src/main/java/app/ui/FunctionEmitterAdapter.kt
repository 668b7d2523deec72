package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapter that wraps a suspend function as a [FlowCollector] so it can be passed
 * directly to `Flow.collect()`.
 */
class FunctionEmitterAdapter<T>(
    private val function: suspend (T) -> Unit
) : FlowCollector<T>, FunctionWrapper {
    override suspend fun emit(value: T) {
        function(value)
    }

    override val functionDelegate: Any get() = function

    /**
     * Equal to any collector wrapping an equal function, so adapters around the same lambda
     * compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionWrapper) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
