/*
 * Wraps a Boolean lambda as a LoadingStateListener and passes each success flag straight through.
 */
package app.ui

class BooleanCallbackAdapter9(private val callback: (Boolean) -> Unit) : LoadingStateListener {
  override fun onStateChanged(success: Boolean) = callback(success)
}
