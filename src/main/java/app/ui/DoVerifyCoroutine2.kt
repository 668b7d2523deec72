/*
 * Sends the code-verification request for the current session and, when the response reports
 * success, passes its data to the page-loaded event publisher. Missing detail or info fields
 * become empty strings. A missing API service or any thrown error yields null, and only a thrown
 * error is reported to the tech tracker with its elapsed time.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.request.DoVerifyRequest
import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse

internal suspend fun NetworkHandler.doVerify(
    verifyCode: String,
    nonceStr: String
): ApiResponse<BaseResponse<DoVerifyResponse>>? {
    val startTime = System.currentTimeMillis()
    return try {
        val request = DoVerifyRequest(
            verifyDetail?.merchantUserId ?: "",
            verifyDetail?.merchantId ?: "",
            verifyInfo.verifyId ?: "",
            verifyInfo.verifyType ?: "",
            verifyCode,
            nonceStr
        )
        // With no API service, this returns null before any call, and nothing is tracked.
        val api = apiService.value ?: return null


        val ve = api.verify(request, VerifyCallbacks.globalConfig?.tokenProvider?.invoke()?:"")


        if (ve != null && ve.isSuccess) {
            NetworkHandler.publishPageLoaded(ve.response.data)

        }
        ve
    } catch (e: Throwable) {
        verifyHost.getTechTracker()?.let { tracker ->
            tracker.trackStep(
                "/wallet/v1/user/exchange_session",
                error = e.toString(),
                duration = System.currentTimeMillis() - startTime
            )
        }

        null
    }
}
