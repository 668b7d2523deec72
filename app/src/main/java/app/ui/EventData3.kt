/*
 * Groups a label, a JSON object and a string map, any of which may be null.
 */
package app.ui

import org.json.JSONObject

data class EventData(
    val eventLabel: String?,
    val jsonObject: JSONObject?,
    val params: Map<String, String>?,
)
