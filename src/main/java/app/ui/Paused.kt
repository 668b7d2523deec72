/*
 * Heartbeat state holding only the context, with no start time.
 */
package app.ui

data class Paused(
    val context: HeartbeatContext
) : HeartbeatState
