/*
 * Sends an OTP verification code on the IO dispatcher and records how the call went. The request
 * uses the session's store and an OTP string read from OtpStorage. It then reports an
 * fvs_server_response event with timings, HTTP status, log id and the server's error reason.
 * Finally it hands the response, which may be null, to OtpCountDownStartAction on the main
 * dispatcher.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.model.response.SendVerifyCodeResponse
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OtpCountDownCoroutine(private val fragment: OtpFragment) {
    suspend fun execute() {
        TraceSection.begin("OtpFragment@1dbf.onCountDownStart$1")
        // A missing store and a missing "OTP" key both give an empty string.
        val storedOtp = OtpStorage.store?.getString("OTP", "") ?: ""
        fragment.tracker.reportServerRequest("OTPSendCode")
        val verifySession = fragment.session
        val getVerifySession = if (verifySession != null) {
            val ix = verifySession.sessionStore
            withContext(Dispatchers.IO, SendVerifyCodeCoroutine(ix, storedOtp))
        } else null
        val getVerifySession1 = getVerifySession
        val response = getVerifySession1?.body as BaseResponse<SendVerifyCodeResponse>?

        // Report timing, status and error details of the OTPSendCode call
        val tracker = fragment.tracker
        val currentTimeMillis = System.currentTimeMillis()
        // A non-positive timestamp gives zero instead of a time since the epoch. For example, with
        // lastRequestTime 1000 and now 1450, the cost is 450.
        val responseCost = if (tracker.lastRequestTime > 0L) currentTimeMillis - tracker.lastRequestTime else 0L
        val duration = if (tracker.enterTime > 0L) currentTimeMillis - tracker.enterTime else 0L
        val responseBody: BaseResponse<SendVerifyCodeResponse>?
        val statusCode: String?
        val logId: String?
        if (getVerifySession1 != null) {
            responseBody = getVerifySession1.body as BaseResponse<SendVerifyCodeResponse>?
            statusCode = getVerifySession1.raw.status.toString()
            // Takes the first header whose name matches x-tt-logid in any letter case. If none
            // matches, the value is null and becomes "" in the event.
            logId = getVerifySession1.raw.headers
                ?.firstOrNull { it.name.equals("x-tt-logid", ignoreCase = true) }
                ?.value
        } else {
            responseBody = null
            statusCode = null
            logId = null
        }
        val params = mutableMapOf(
            Pair("event_type", "server"),
            Pair("api_name", "OTPSendCode"),
            Pair("response_timestamp", currentTimeMillis.toString()),
            Pair("response_cost", responseCost.toString()),
            Pair("duration", duration.toString()),
            Pair("logid", logId ?: "")
        )
        // When there is no response, status_code is left out instead of being sent empty.
        if (statusCode != null) {
            params["status_code"] = statusCode
        }
        if (responseBody != null) {
            // Each error field is added only if the full chain down to it is non-null.
            responseBody.data?.statusReason?.reasonCode?.toString()?.let { params["verify_error_code"] = it }
            responseBody.data?.statusReason?.reasonMsg?.let { params["verify_error_msg"] = it }
        }
        tracker.reportEvent("fvs_server_response", params)

        // The response is the same body cast as above, so it is null when no session was
        // available.
        withContext(Dispatchers.Main, OtpCountDownStartAction(response, fragment))
        TraceSection.end("OtpFragment@1dbf.onCountDownStart$1")
    }
}
