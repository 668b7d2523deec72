/*
 * Bundles an optional curve speed name with destination and source durations.
 */
package app.ui

data class CurveSpeedInfo(
    val curveSpeedName: String?,
    val dstDuration: Float?,
    val srcDuration: Float?
)
