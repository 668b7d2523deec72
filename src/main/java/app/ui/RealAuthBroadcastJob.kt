/*
 * Sends an auth action with its parameters through IRegionApi and, if the reply message is not
 * "success", hands the same action and parameters to TtpAlertRetrier.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.sdk.account.api.IRegionApi

class RealAuthBroadcastJob(
    private val retryCount: Int,
    private val params: MutableMap<String, String>,
    private val authAction: String
) {
    suspend fun execute() {
        MethodTracer.begin("TTPManager@c6fa.realAuthBroadcast$1")
        // A retry sets is_retry to "1", but leaves an existing is_retry value as it is.
        if (retryCount > 0 && !params.containsKey("is_retry")) {
            params["is_retry"] = "1"
        }
        val response = IRegionApi.DEFAULT_API.sendAuth(authAction, params)
        // A failed send at count 2 retries with 3; a failed send at 3 does not retry.
        if (!TextUtils.equals(response.message, "success") && retryCount < 3) {
            TtpAlertRetrier.retry(retryCount + 1, authAction, params)
        }
        MethodTracer.end("TTPManager@c6fa.realAuthBroadcast$1")
    }
}
