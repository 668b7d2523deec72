/*
 * Pairs a JsResult with a numeric code and serializes both as "code" and "result". The companion
 * holds shared prebuilt responses for success and for common failures.
 */
package app.ui

import org.json.JSONObject

data class JSResponse(val result: JsResult, var code: Int) {

    fun toJson(): JSONObject {
        // This changes the instance itself, including a shared companion response, so a successful
        // response always serializes with code 1.
        if (result.success) code = 1
        return JSONObject().apply {
            try {
                put(TAG_CODE, code)
                put(TAG_RESULT, result.toJson())
            } catch (e: Exception) {
                e.message
            }
        }
    }

    companion object {
        private const val TAG_CODE = "code"
        private const val TAG_RESULT = "result"

        /**
         * The success response starts with code 0 and the failure responses use code 1.
         */
        @JvmField
        val SUCCESS_RESULT = JSResponse(
            JsResult(
                true,
                null,
                ErrorInfo15(ErrorCode24.NONE.code, ErrorCode24.NONE.msg),
                null
            ), 0
        )

        @JvmField
        val INVALID_API_RESULT = JSResponse(
            JsResult(
                false,
                null,
                ErrorInfo15(ErrorCode24.INVALID_API.code, ErrorCode24.INVALID_API.msg),
                null
            ), 1
        )

        @JvmField
        val INVALID_PARAMS_RESULT = JSResponse(
            JsResult(
                false,
                null,
                ErrorInfo15(ErrorCode24.INVALID_PARAMS.code, ErrorCode24.INVALID_PARAMS.msg),
                null
            ), 1
        )

        @JvmField
        val SYSTEM_CRASH_RESULT = JSResponse(
            JsResult(
                false,
                null,
                ErrorInfo15(ErrorCode24.SYSTEM_CRASH.code, ErrorCode24.SYSTEM_CRASH.msg),
                null
            ), 1
        )
    }

}
