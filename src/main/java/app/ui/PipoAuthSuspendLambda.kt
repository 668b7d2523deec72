/*
 * Runs the auth request for PipoAuthViewModel and stores the outcome in asyncAuthResult as Success
 * or Fail. It checks the access token and code first, builds an API client from RetrofitFactory
 * with a NetworkMonitorHandler interceptor, and sends the code with the merchant, app, ticket,
 * nonce and extras data. It then judges the reply by request success and a "success" result code.
 * Every failure path calls reportStatus before setting Fail.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.auth.BaseResponse
import com.ss.android.ugc.aweme.pipo.auth.NetworkMonitorHandler
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthApi
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthRequest
import com.ss.android.ugc.aweme.pipo.auth.PipoAuthViewModel

/**
 * 执行 pipo 鉴权请求
 */
suspend fun PipoAuthViewModel.pipoAuth() {
    var logId: String? = null
    try {
        val accessToken = getAuthData()?.accessToken
        // A missing or empty token or code ends the call early with reportStatus(0, 1), and no
        // request is sent.
        if (accessToken.isNullOrEmpty()) {//accessToken不存在
            reportStatus(0, 1)
            withState { setState { copy(asyncAuthResult = Fail(Throwable("Failed to get accessToken"))) } }
            return
        }

        val code = getAuthData()?.code
        if (code.isNullOrEmpty()) {//code不存在
            reportStatus(0, 1)
            withState { setState { copy(asyncAuthResult = Fail(Throwable("Failed to get code"))) } }
            return
        }

        var result: ApiResponse<BaseResponse>? = null
        val builder = RetrofitFactory.getInstance().createBuilder(getAuthData()?.accessToken ?: "")
        builder.addInterceptor(NetworkMonitorHandler())
        val api = builder.build().create(PipoAuthApi::class.java)
        // If create returns null, result stays null and the else branch below reports a failed
        // request.
        if (api != null) {
            val authCode = getAuthData()?.code ?: ""
            val params = PipoAuthRequest(
                merchantId = getAuthData()?.merchantId ?: "",
                appId = getAuthData()?.appId ?: "",
                ticket = getAuthData()?.ticket ?: "",
                nonce = getAuthData()?.nonce ?: "",
                extras = getAuthData()?.extras
            )
            result = api.pipoAuth(authCode, params)
        }
        // The log id comes from the X-Tt-Logid header, matched without regard to case; it stays
        // null when there is no response or no such header.
        logId =
            result?.response?.headers?.firstOrNull { it.name.equals("X-Tt-Logid", ignoreCase = true) }?.value
        if (result != null && result.isSuccess) {
            val response = result.body as BaseResponse
            if (response.resultCode == "success") {//请求成功
                withState { setState { copy(asyncAuthResult = Success(response)) } }
            } else {//请求响应失败
                reportStatus(0, 2, logId)
                withState { setState { copy(asyncAuthResult = Fail(Throwable("pipoAuth request failed"))) } }
            }
        } else {//请求失败
            reportStatus(0, 2, logId)
            withState { setState { copy(asyncAuthResult = Fail(Throwable("Failed to pipoAuth"))) } }
        }
    } catch (e: Throwable) {
        // Any throwable, a failed body cast included, is reported with code 4 and the exception,
        // while the stored Fail keeps only a generic message.
        reportStatus(0, 4, extras = e)
        withState { setState { copy(asyncAuthResult = Fail(Throwable("Failed to pipoAuth"))) } }
    }
}
