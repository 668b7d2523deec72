/*
 * Immutable parameters with defaults: type "fetch_pov", zero durations, no cache hit and zero
 * count.
 */
package app.ui

data class PovMobBaseParams(
    val type: String = "fetch_pov",
    val uploadDurationMs: Long = 0L,
    val frameHitCache: Boolean = false,
    val totalDurationMs: Long = 0L,
    val povCount: Int = 0,
)
