/*
 * Immutable exposure snapshot with a waiting flag, two times (beginTime nullable) and maxRatio,
 * printed as Exposuring.
 */
package app.ui

internal data class ExposureState(
    val waiting: Boolean,
    val visibleBeginTime: Long,
    val beginTime: Long?,
    val maxRatio: Float,
) : TimeMarker {
    override fun toString(): String =
        "Exposuring(waiting=$waiting, visibleBeginTime=$visibleBeginTime, beginTime=$beginTime, maxRatio=$maxRatio)"
}
