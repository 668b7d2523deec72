/*
 * Adapts a one-argument callback into a LiveData Observer whose equals and hashCode follow the
 * wrapped callback, so two wrappers around an equal callback count as the same observer.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.AwS99S0110000_13

class FunctionObserver3(callback: AwS99S0110000_13) :
    Observer<Any?>,
    FunctionDelegateProvider {
    val callback: Function1<Any?, Any?> = callback

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionDelegateProvider && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
