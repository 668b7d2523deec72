/*
 * Holds an AI beauty status defaulting to 1, optional JSON camera and beauty parameters,
 * suggestions and two flags.
 */
package app.ui

import org.json.JSONObject

data class AIBeautyState(
    val aiBeautyStatus: Int = 1,
    val cameraParams: JSONObject?,
    val beautyParams: JSONObject?,
    val suggestions: List<String>?,
    val needApplyOnLive: Boolean = true,
    val isTTLH: Boolean
)
