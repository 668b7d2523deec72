/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around one function compare equal.
 */
package app.ui

import androidx.lifecycle.Observer

internal class FunctionObserver<in Y>(private val function: Function1<Y, Unit>) :
    Observer<Y>, FunctionDelegateProvider<Y, Unit> {
    override fun onChanged(p0: Y) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionDelegateProvider<*, *> && function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
