/*
 * Turns a finished or failed request task into an innerRequestTaskStateChange event for the JS
 * side through context.bridge. onError reports a fixed network-interrupted failure. onResult picks
 * how the body travels: inline text, inline Base64, or a separate native buffer. It then
 * optionally parses text as JSON and fills success or failure fields before emitting.
 */
package app.ui

import android.text.TextUtils
import android.util.Base64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestTaskResponseHandler(
    private val context: RequestTaskContext,
    private val config: RequestTaskConfig
) : RequestTaskCallback {

    /**
     * The fail result is built only to read back errNo and errMsg, so those keys must hold an Int
     * and a String.
     */
    override fun onError() {
        val errorResult = FailResultBuilder.failResult(
            600003,
            "request",
            "network interrupted error"
        ).build()

        val errorCode = errorResult.data["errNo"] as Int
        val errorMsg = errorResult.data["errMsg"] as String

        context.bridge.emitJSAPIEvent(
            "innerRequestTaskStateChange",
            JSONObject().apply {
                put("requestTaskId", context.requestTaskId)
                put("state", "fail")
                put("errorCode", errorCode)
                put("errorMsg", errorMsg)
            }
        )
    }

    override fun onResult(result: ApiResult3) {
        // Only the exact message "arraybuffer" selects binary handling; null or any other value
        // means text.
        val isArrayBuffer = TextUtils.equals(result.message, "arraybuffer")
        // true: the payload goes into the event itself; false: it is sent as a native buffer
        val canSendEvent: Boolean

        if (isArrayBuffer) {
            // Inline binary is allowed when the host disables buffer events or the client adapter
            // reports remote debug mode; a null adapter counts as not debugging.
            canSendEvent = !context.host.contentLayout.sendBufferEvent ||
                    context.host.clientAdapterService()?.isRemoteDebugMode == true

            if (canSendEvent) {
                val nativeBuffers = result.body?.bytes?.let {
                    JSONArray().put(
                        JSONObject().apply {
                            put("key", "data")
                            put("value", it)
                        }
                    )
                }
                nativeBuffers?.toString()
            }
        } else {
            canSendEvent = true
        }

        // responseBytes is non-null only for binary that cannot go inline, and then responseText
        // is empty.
        val responseText: String
        val responseBytes: ByteArray?

        if (isArrayBuffer) {
            if (canSendEvent) {
                responseBytes = null
                // Encodes as Base64 without line breaks, e.g. bytes 1, 2, 3 become "AQID"; a
                // missing body gives an empty string.
                responseText = Base64.encodeToString(result.body?.bytes ?: ByteArray(0), Base64.NO_WRAP)
            } else {
                responseBytes = result.body?.bytes ?: ByteArray(0)
                responseText = ""
            }
        } else {
            responseBytes = null
            // Prefers the body's text, then its bytes decoded as UTF-8; with no body the text is
            // empty.
            responseText = result.body?.text
                ?: String(result.body?.toBytes() ?: ByteArray(0), Charsets.UTF_8)
        }

        val parsedJson = if (
            TextUtils.equals(config.battleSetting, "json") && !isArrayBuffer
        ) {
            // Blank or unparsable text yields null, so data falls back to the raw text; parse
            // errors are logged.
            if (responseText.trim { it <= ' ' }.isEmpty()) {
                null
            } else {
                try {
                    JSONObject(responseText)
                } catch (e: JSONException) {
                    ViewUtils5.logException(e)
                    null
                }
            }
        } else {
            null
        }

        val eventData = JSONObject().apply {
            put("requestTaskId", context.requestTaskId)
            // data is added only when the body goes inline, as the parsed object if there is one,
            // else as the text.
            if (result.retryable) {
                put("statusCode", result.statusCode)
                put("state", "success")
                put("header", result.header?.toHeaderValue() ?: "")
                if (canSendEvent) {
                    put("data", parsedJson ?: responseText)
                }
            } else {
                // A status code of -3 always yields "request timeout" with error code 21103.
                val (errorMessage, errorCode) = if (result.statusCode == -3) {
                    "request timeout" to 21103
                } else {
                    val cause = result.cause
                    // Walks cause, then its cause, and so on until null; any link whose toString
                    // or message passes isTimeoutError also maps to 21103, otherwise detail and
                    // status are reported.
                    val isTimeout = generateSequence(cause) { it.cause }.any {
                        val causeText = it.toString()
                        ApiResult3.isTimeoutError(causeText) ||
                                it.message?.let { message -> ApiResult3.isTimeoutError(message) } == true
                    }
                    if (isTimeout) "request timeout" to 21103 else result.detail to result.status
                }
                put("state", "fail")
                put("errorCode", errorCode)
                put("errorMsg", errorMessage)
            }
        }

        // Withheld binary is attached as a native buffer under the key "data" instead of being
        // placed in the event.
        if (responseBytes != null) {
            context.bridge.emitJSAPIEventWithBuffers(
                eventData,
                mapOf("data" to responseBytes)
            )
        } else {
            context.bridge.emitJSAPIEvent("innerRequestTaskStateChange", eventData)
        }
    }
}
