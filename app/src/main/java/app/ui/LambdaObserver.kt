/*
 * Typed form of the function observer: it adapts a function of nullable T into an Observer and
 * forwards every changed value, including null.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality is decided only by the wrapped function, and hashCode uses the same delegate, so
     * matching wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
