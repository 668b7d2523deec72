/*
 * Pairs a monitor sample with the time it belongs to.
 */
package app.ui

internal data class PerformaceInfo(
    val info: MonitorSample,
    val time: Long
)
