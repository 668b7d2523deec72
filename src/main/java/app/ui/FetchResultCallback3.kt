/*
 * Wraps a Boolean lambda as a LoadingStateListener; each onStateChanged call forwards its flag
 * unchanged.
 */
package app.ui

class FetchResultCallback3(private val callback: (Boolean) -> Unit) : LoadingStateListener {
  override fun onStateChanged(success: Boolean) = callback(success)
}
