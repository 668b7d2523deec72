/*
 * Turns a function into a LiveData Observer that passes each changed value straight to it.
 */
package app.ui

import androidx.lifecycle.Observer

class FunctionObserver4(val function: (init: Any?) -> Unit): Observer<Any?>, FunctionDelegateProvider {
  override fun hashCode(): Int {
    return function.hashCode()
  }

  /**
   * Matches any Observer that exposes the same function delegate, which keeps equals consistent
   * with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionDelegateProvider &&
      function == other.functionDelegate
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun onChanged(t: Any?) {
   function(t)
  }

}
