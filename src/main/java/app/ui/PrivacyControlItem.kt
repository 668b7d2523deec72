/*
 * Immutable record of one control result for an object in a scene, with optional reason details.
 */
package app.ui

import org.json.JSONObject

data class PrivacyControlItem(
    val objectId: String,
    val scene: String,
    val logId: String,
    val result: ControlResult,
    val timestamp: String,
    val authorId: String?,
    val reasonCode: String? = null,
    val reason: String? = null,
    val extra: JSONObject? = null
)
