package app.ui

import org.json.JSONObject

/**
 * Non-string values are stringified, so a number 5 comes back as "5".
 */
object JsonFieldReader2 {

    /**
     * Read a JSON property and return it as a string or `null` when the property is absent or set
     * to `JSONObject.NULL`.
     */
    fun optStringOrNull(name: String, json: JSONObject): String? =
        json.opt(name)?.takeIf { it != JSONObject.NULL }?.toString()
}
