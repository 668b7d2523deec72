/*
 * Pairs a new label with an optional JSON-and-map-to-map transform.
 */
package app.ui

import org.json.JSONObject

data class EventTransform(
    val newLabel: String,
    val injectData: ((JSONObject, Map<String, String>) -> Map<String, String>)? = null
)
