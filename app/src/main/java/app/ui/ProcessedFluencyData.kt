/*
 * Pairs a scene name with the same data held as a string map and as a JSON object.
 */
package app.ui

import org.json.JSONObject

data class ProcessedFluencyData(val scene: String, val data: Map<String, String>, val dataJsonObject: JSONObject)
