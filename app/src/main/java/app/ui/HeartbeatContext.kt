/*
 * Immutable heartbeat settings: client key, game name, interval and category parameters.
 */
package app.ui

data class HeartbeatContext(
    val clientKey: String,
    val gameName: String,
    val intervalSec: Int,
    val categoryParams: Map<String, Any>
)
