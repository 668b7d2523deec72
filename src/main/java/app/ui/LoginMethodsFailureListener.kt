/*
 * Records a read_all_login_methods failure, using empty text when there is no message, then
 * forwards the exception.
 */
package app.ui

class LoginMethodsFailureListener(
    private val callback: ((Exception) -> Unit)?
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ClickTracker6.trackFailure("read_all_login_methods", e.message ?: "")
        callback?.invoke(e)
    }
}
