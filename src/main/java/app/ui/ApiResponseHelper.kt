/*
 * Runs API calls and logs each outcome as a code and a message. execute invokes the supplied block
 * and turns the response body into a (code, message) pair, either through parseCodeAndMessage or
 * from one of the known response types. It then hands the pair to logApiAsync, which wraps it in a
 * CouponTrackTask and runs that inline or on an IO coroutine. Thrown errors are logged with code
 * -2 and make execute return null, while coroutine cancellation is rethrown.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedByteArray
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommercebase.network.StatusResponse
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

object ApiResponseHelper {

    /**
     * 自动提取 JSONObject 中的 code 和 message
     */
    fun parseCodeAndMessage(json: JSONObject): Pair<Int, String> {
        // 'code' wins over 'status_code'; with neither key, or a non-numeric value, the code is
        // -1. Example: {"status_code":0} gives (0, "success"), and {"code":7,"msg":"x"} gives (7,
        // "x").
        val hasCode = json.has("code")

        val code = when {
            hasCode -> json.optInt("code", -1)
            json.has("status_code") -> json.optInt("status_code", -1)
            else -> -1
        }

        val message = if (code == 0 && (hasCode || json.has("status_code"))) "success" else {
            when {
                json.has("message") -> json.optString("message", "unknown")
                json.has("msg")     -> json.optString("msg", "unknown")
                json.has("status_msg") -> json.optString("status_msg", "unknown")
                else -> "unknown"
            }
        }

        return code to message
    }

    /**
     * 提取 X-Tt-Logid
     */
    fun extractLogId(response: ApiResponse<*>): String {
        // An absent header, a null header value or any failure while reading it all yield an empty
        // string.
        return try {
            val headers = response.error?.getHeaders("X-Tt-Logid") ?: emptyList()
            if (headers.isEmpty()) "" else headers.first().value ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    suspend fun execute(
        apiName: String,
        ext: Map<String, Any>? = null,
        block: suspend () -> ApiResponse<*>,
    ): ApiResponse<*>? {

        return try {
            val response = block()

            val (code, msg) = if (response.isSuccess()) {
                val body = response.data
                when {
                    // A string body that is not valid JSON makes JSONObject throw, so the call is
                    // logged with -2 and execute returns null.
                    body is String -> parseCodeAndMessage(JSONObject(body))

                    // Only this exact mime string is parsed; a TypedByteArray with any other type
                    // falls through to -3, not_adapted.
                    body is TypedByteArray && body.mimeType() == "application/json; charset=utf-8" -> {
                        val jsonStr = String(body.bytes, Charsets.UTF_8)
                        parseCodeAndMessage(JSONObject(jsonStr))
                    }

                    body is BaseResponse -> body.status_code to body.message

                    body is Response -> body.code to (body.message ?: "unknown")

                    body is com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse -> {
                        body.code to body.message
                    }

                    body is StatusResponse -> {
                        body.code to body.message
                    }

                    else -> -3 to "not_adapted"
                }
            } else {
                // Failed responses log the error status, and no message is parsed from the body.
                response.error.status to "unknown"
            }

            logApiAsync(
                apiName = apiName,
                code = code,
                message = msg,
                result = response,
                ext = ext
            )

            response
        } catch (t: CancellationException) {
            // 协程取消必须原样抛出
            throw t

        } catch (t: Throwable) {
            val msg = t.message ?: "unknown"
            // Only a NetworkException is passed on to the log task, and only this branch swallows
            // a failure thrown by the logging itself.
            if (t is NetworkException) {
                runCatching {
                    logApiAsync(apiName, code = -2, message = msg, exception = t, ext = ext)
                }
            } else {
                logApiAsync(apiName, code = -2, message = msg, ext = ext)
            }
            null
        }
    }

    fun logApiAsync(
        apiName: String,
        code: Int,
        message: String,
        result: ApiResponse<*>? = null,
        exception: NetworkException? = null,
        ext: Map<String, Any>? = null,
    ) {
        val task = CouponTrackTask(
            code = code,
            exception = exception,
            result = result,
            message = message,
            apiName = apiName,
            ext = ext
        )

        ApiLogger.log("LOG_API_ASYNC before async: ${AppUtils.currentThread().name}")

        // Only a Boolean true under log_api_async runs the task on AsyncScopes.IO. A string "true"
        // or a missing key runs it on the calling thread, and its failures are swallowed.
        when (ext?.get("log_api_async")) {
            true -> AsyncScopes.IO.launch { task() }
            else -> runCatching { task() }
        }
    }

}
