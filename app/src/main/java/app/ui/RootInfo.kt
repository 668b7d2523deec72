/*
 * Wall-clock and CPU start times with mutable end times, all defaulting to zero, plus optional
 * names.
 */
package app.ui

data class RootInfo(
    val rootWallStartTime: Long = 0,
    var rootWallEndTime: Long = 0,
    val rootCpuStartTime: Long = 0,
    var rootCpuEndTime: Long = 0,
    val rootThreadName: String? = null,
    val bloodName: String? = null
)
