/*
 * Carries an event name, its JSON parameters and an integer source type.
 */
package app.ui

import org.json.JSONObject

data class CompensationEvent(
    val event: String,
    val params: JSONObject,
    val sourceType: Int
)
