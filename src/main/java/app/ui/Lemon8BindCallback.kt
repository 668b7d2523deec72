/*
 * Turns a bind request's outcome into string callbacks. Success passes the response's username, or
 * "" if it is null. Errors pass the errorCode for ApiServerException2, and otherwise the message
 * or "".
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.edit.api.Lemon8BindResponse

class Lemon8BindCallback(
    private val onSuccessCallback: ((String) -> Unit)?,
    private val onErrorCallback: ((String) -> Unit)?,
) : ResultObserver3 {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(result: Any?) {
        // Any result that is not a Lemon8BindResponse throws ClassCastException here.
        result as Lemon8BindResponse
        onSuccessCallback?.invoke(result.username ?: "")
    }

    override fun onError(throwable: Throwable) {
        if (throwable is ApiServerException2) {
            onErrorCallback?.invoke(throwable.errorCode.toString())
        } else {
            onErrorCallback?.invoke(throwable.message ?: "")
        }
    }
}
