/*
 * Adapts a plain one-argument function into a LiveData Observer.
 */
package app.ui

import androidx.lifecycle.Observer

internal class ObserverFunctionWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionDelegateProvider {
    override val functionDelegate: Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * Two wrappers around the same function compare equal, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && other is FunctionDelegateProvider) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
