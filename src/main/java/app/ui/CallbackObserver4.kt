/*
 * Wraps a function as a LiveData Observer that forwards each value to it; hashing and equality
 * follow the function, so two wrappers of one function match.
 */
package app.ui

import androidx.lifecycle.Observer

class CallbackObserver4(val function: (Any?)->Unit): Observer<Any?>, FunctionDelegateProvider {
  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionDelegateProvider &&
        function == other.functionDelegate
  }

  override fun onChanged(t: Any?) {
    function(t)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
