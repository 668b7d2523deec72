/*
 * Handles the response to an ad-authorization request and reports the outcome to an optional
 * ToggleStateListener. The body is parsed as JSON, and status_code and status_msg are read from
 * it. Status 0 counts as success. Certain nonzero codes open a non-cancelable dialog, and one of
 * those dialogs retries through AdAuthorizationHelper.requestAuthorization with confirm set to
 * true, reusing the same listener and enabled value. Other outcomes show a non-empty status_msg as
 * a toast.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.ss.android.ugc.tiktok.lite.R

/**
 * API callback for ad authorization requests
 */
class AdAuthorizationCallback(
    val context: Context,
    val callback: ToggleStateListener?,
    val enabled: Boolean,
) : ApiCallback<String> {

    override fun onResponse(call: ApiCall<String>?, response: ApiResponse<String>?) {
        if (response != null && response.isSuccess()) {
            val body = response.body
            if (body != null) {
                val result: JsonObject? = AdAuthorizationHelper.parseJson(body)
                var errorMessage = ""
                // -1 stands for failure whenever status_code is missing or unparsable, including
                // when parseJson returned null.
                var statusCode = -1
                try {
                    // Extract status_msg
                    errorMessage = result?.get("status_msg")?.takeIf { !it.isJsonNull }?.asString ?: ""

                    // Extract status_code
                    if (result != null) {
                        // toString gives the raw JSON text, so a numeric 0 yields "0" and parses
                        // to 0, while a quoted "0" keeps its quotes, fails toIntOrNull and falls
                        // back to -1.
                        statusCode = result.get("status_code")?.toString()?.toIntOrNull() ?: -1
                    }
                } catch (e: UnsupportedOperationException) {
                    // asString throws UnsupportedOperationException on a non-null, non-primitive status_msg.
                    // The request then fails and no dialog or toast is shown.
                    callback?.onFailed()
                    ErrorReporter.report(e)
                    return
                }

                if (statusCode == 0) {
                    // Success
                    callback?.onSuccess()
                } else {
                    // onFailed runs before any dialog, so the listener reverts its UI even when a
                    // retry is offered; the retry calls onLoading again.
                    callback?.onFailed()

                    // Handle error codes
                    if (statusCode == -5006) {
                        // Ask the user to confirm, then retry
                        val builder = TextSheetBuilder(context)
                        builder.setTitleRes(R.string.bz6)
                        builder.setMessageRes(R.string.bz5)
                        DialogActionHelper.addAction(builder) {
                            // Retry with confirm=true
                            AdAuthorizationHelper.requestAuthorization(context, enabled, callback, true)
                        }
                        builder.cancelable = false
                        CoinTaskDialog(builder).show()
                        // Returning here means status_msg is never shown for this code.
                        return
                    }
                    if (statusCode == -5003 || statusCode == -5001) {
                        // Show error dialog
                        val builder = TextSheetBuilder(context)
                        builder.setMessage(errorMessage)
                        DialogActionHelper.addAction(builder) { }
                        builder.cancelable = false
                        CoinTaskDialog(builder).show()
                        // Returning here keeps the message from also appearing as a toast below.
                        return
                    }
                }

                // This is reached on success too, so a non-empty status_msg with status 0 is still
                // toasted.
                if (!TextUtils.isEmpty(errorMessage)) {
                    // Show toast with error message
                    val activity = TuxDialogHelper.findActivity(context)
                    if (activity != null) {
                        ToastBuilder(activity).apply {
                            setMessage(errorMessage)
                            show()
                        }
                    }
                }
                return
            }
        }
        // Reached when the response is null, unsuccessful or has a null body.
        callback?.onFailed()
    }

    override fun onFailure(call: ApiCall<String>?, t: Throwable?) {
        callback?.onFailed()
        // The toast text is fixed and ignores the throwable.
        ToastBuilder(TuxDialogHelper.findActivity(context)).apply {
            setMessage("Request Failed")
            show()
        }
    }
}
