/*
 * Pairs an event name, which can be reassigned later, with optional JSON parameters.
 */
package app.ui

import org.json.JSONObject

data class EventModelV3(
    var event: String?,
    val params: JSONObject?
)
