package app.ui

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.creatortools.AdAuthorizationApi

/**
 * Helper class for ad authorization API calls
 */
object AdAuthorizationHelper {

    /**
     * One parser is created lazily and reused for every call.
     */
    val parser by lazy { JsonParser() }

    /**
     * Parses JSON string to JsonObject
     */
    fun parseJson(json: String?): JsonObject? {
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                val element = parser.parse(json)
                // Valid JSON that is not an object, such as an array, throws here. The catch
                // swallows it, so the caller gets null.
                return element.asJsonObject
            } catch (e: Throwable) {
                // Ignore JSON parsing errors
            }
        }
        // Callers must treat null as "no usable body".
        return null
    }

    /**
     * Requests ad authorization via API
     */
    fun requestAuthorization(
        context: Context,
        enabled: Boolean,
        callback: ToggleStateListener?,
        confirm: Boolean,
    ) {
        // Build request parameters
        val parameters = hashMapOf<String, Any>(
            "ad_authorization" to enabled,
            "confirmed" to confirm
        )

        // Notify loading
        callback?.onLoading()

        // Make API request
        AdAuthorizationApi.API.requestAdAuthorization(parameters).enqueue(
            AdAuthorizationCallback(
                context = context,
                callback = callback,
                enabled = enabled
            )
        )
    }
}
