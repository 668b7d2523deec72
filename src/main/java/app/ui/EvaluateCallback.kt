/*
 * Receives the value returned by WebView.evaluateJavascript for one auto-fill injection and closes
 * that session. It turns the raw string into an InjectResult (success, JS-reported error, empty,
 * or unparseable) and clears the session's injecting flag. It then logs the result against the ad
 * and marks the session completed.
 */
package app.ui

import android.webkit.ValueCallback
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import org.json.JSONObject

class EvaluateCallback<T>(private val sessionId: Long, private val ad: AwemeRawAd?) :
    ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        // 处理注入结果
        val injectResult = if (value.isNullOrEmpty()) {
            // A null or empty string returned by the WebView is reported as empty_result for both
            // code and message.
            InjectResult(false, "empty_result", "empty_result")
        } else {
            try {
                val jsonResult = JSONObject(value)
                val success = jsonResult.optBoolean("success", false)
                // The JS side's error_msg becomes the message; a missing key yields an empty
                // string.
                val errorCode = jsonResult.optString("error_msg", "")

                if (success) {
                    InjectResult(
                        success = true,
                        errorCode = "",
                        errorMsg = ""
                    )
                } else {
                    // For example, {"success":false,"error_msg":"timeout"} gives code
                    // js_callback_error and message timeout, while a blank error_msg uses
                    // js_callback_error for both.
                    InjectResult(
                        success = false,
                        errorCode = "js_callback_error",
                        errorMsg = errorCode.takeIf { it.isNotEmpty() }
                            ?: "js_callback_error"
                    )
                }
            } catch (e: Throwable) {
                // Non-JSON output such as abc gives message parse_error: abc, built from
                // StringUtils11.truncate(100, value); if that text is empty, the message falls
                // back to parse_failed.
                InjectResult(
                    success = false,
                    errorCode = "parse_failed",
                    errorMsg = StringUtils11.truncate(
                        100,
                        value
                    ).takeIf { it.isNotEmpty() }?.let {
                        "parse_error: $it"
                    } ?: "parse_failed")
            }
        }

        // 清除注入状态
        JsInjector.sessionRegistry.clearInjecting(sessionId)

        // 记录 JS 注入结果（日志）
        LandingPageJsLogger().logAd(LandingPageJsInjectEvent, ad) {
            // The injecting flag is already cleared, but the session is not yet completed when the
            // log runs; completion follows right after.
            JsInjectLogScope(this).logInjectResult(injectResult, sessionId)
        }
        // 会话完成
        JsInjector.sessionRegistry.markCompleted(sessionId)
    }
}
