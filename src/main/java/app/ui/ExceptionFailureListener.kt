/*
 * Passes a task failure's exception unchanged to an optional callback.
 */
package app.ui

class ExceptionFailureListener(
    private val callback: ((Exception) -> Unit)?
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback?.invoke(e)
    }
}
