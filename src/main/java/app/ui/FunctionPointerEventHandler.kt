package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Equality and hashing use the wrapped function, so two instances wrapping the same lambda are
 * interchangeable as keys.
 */
class FunctionPointerEventHandler(
    private val function: suspend PointerInputScope.() -> Unit
) : PointerInputEventHandler, FunctionWrapper2 {
    /**
     * Determines whether the other handler wraps the same function as this one.
     */
    override fun equals(other: Any?): Boolean {
        // Any handler that implements both interfaces with an equal delegate counts as equal, not
        // only this class.
        return other is PointerInputEventHandler &&
                other is FunctionWrapper2 &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Returns a hash code for the function's delegate.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * The wrapped function.
     */
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Invokes the wrapped function on the given pointer input scope.
     */
    override suspend fun PointerInputScope.invoke() {
        function.invoke(this)
    }
}
