/*
 * Submits the entered code through the fragment's bnplModel and records the result with the
 * tracker. It then hands the response, start time and mode to OtpValidateResultBlock on the main
 * thread.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun OtpValidateCodeAction(
    fragment: OtpFragment,
    code: String,
    mode: String
) {
    TraceLogger.beginRealSection("OtpFragment@1dbf.onValidateCode\$1\$1")

    val payload = JSONObject().apply {
        put("code", code)
    }

    val startTime = System.currentTimeMillis()
    fragment.tracker.markStep("DoVerify")

    // 提交验证码
    val result = fragment.bnplModel?.let { model ->
        model.submitCode(ViewUtils5.buildPayload(payload))
    }
    // If bnplModel is null, both result and response are null, and the result block still runs
    // with a null response.
    val response = result?.data as BaseResponse<*>?

    fragment.tracker.recordResult(result)

    // 切换到主线程处理结果
    withContext(Dispatchers.Main) {
        OtpValidateResultBlock(fragment, response, startTime, mode)
    }

    TraceLogger.endRealSection("OtpFragment@1dbf.onValidateCode\$1\$1")
}
