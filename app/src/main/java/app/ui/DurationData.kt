/*
 * Immutable pair of a start timestamp and a scene label; neither field has a default.
 */
package app.ui

data class DurationData(
    val startTime: Long,
    val selectScene: String
)
