/*
 * Immutable snapshot of a session launch: its id, a foreground flag, optional JSON extras and a
 * timestamp.
 */
package app.ui

import org.json.JSONObject

data class AppSessionLaunch(
    val sessionId: String,
    val isForeground: Boolean,
    val extraParams: JSONObject?,
    val timestamp: Long
)
