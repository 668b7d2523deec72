/*
 * Contract for a source that delivers event and payload string pairs to one registered callback,
 * and that can be cancelled.
 */
package app.ui

interface StreamCallbackSource {
    fun setCallback(callback: (event: String, payload: String) -> Unit)
    fun cancel()
}
