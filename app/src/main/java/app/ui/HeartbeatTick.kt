/*
 * Pairs a heartbeat context with a stay duration and a final-tick flag.
 */
package app.ui

data class HeartbeatTick(
    val context: HeartbeatContext,
    val stayDurationMs: Long,
    val isFinal: Boolean
)
