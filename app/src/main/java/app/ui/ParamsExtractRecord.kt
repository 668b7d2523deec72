/*
 * Stores a JSONObject together with a cpId, a sessionId and a creation timestamp.
 */
package app.ui

import org.json.JSONObject

data class ParamsExtractRecord(
    val cpId: String,
    val sessionId: String,
    val json: JSONObject,
    val createdAt: Long,
)
