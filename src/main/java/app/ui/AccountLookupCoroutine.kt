/*
 * Runs one account lookup. It asks SafeVerifyRequester for a response using the stored code, token
 * and device id, then posts that response to the model's MaskCallbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel

internal class AccountLookupCoroutine(
    private val code: Int,
    private val token: String,
    private val deviceId: String,
    private val model: Failed3PServiceViewModel
) {
    suspend fun execute() {
        TraceLogger.begin("Failed3PServiceViewModel@8e10.callAccountLookUpAPI\$1")

        val response = SafeVerifyRequester.requestSafeVerify(code, token, deviceId)
        // Failed requests also reach this line, as a response that holds only the error message.
        model.MaskCallbacks.postValue(response)

        TraceLogger.end("Failed3PServiceViewModel@8e10.callAccountLookUpAPI\$1")
    }
}
