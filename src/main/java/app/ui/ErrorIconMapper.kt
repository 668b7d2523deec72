/*
 * Maps an error kind string to a raw icon resource, and builds a JSON object holding an optional
 * UI type and reason.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONObject

// Maps error type string to icon resource (nullable)
object ErrorIconMapper {
    /**
     * A string matching none of the three ErrorKind values returns null.
     */
    fun iconForError(s: String?): Int? = when (s) {
        ErrorKind.GENERAL_ERROR.value -> R.raw.icon_emoji_dislike
        ErrorKind.NETWORK_ERROR.value -> R.raw.icon_wifi_slash
        ErrorKind.PAYMENT_ERROR.value -> R.raw.icon_exclamation_mark_triangle
        else -> null
    }

    /**
     * A null argument leaves its key out, so two nulls give an empty object.
     */
    fun buildErrorJson(uiType: String?, reason: String?): JSONObject {
        return JSONObject().apply {
            uiType?.let { put("ui_type", it) }
            reason?.let { put("reason", it) }
        }
    }
}
