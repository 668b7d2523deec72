/*
 * Mutable reach-bottom flag, timestamp, id and count; numbers default to -1.
 */
package app.ui

internal data class ReachBottomState(
    var reachBottom: Boolean = false,
    var reachBottomTS: Long = -1L,
    val aid: String? = null,
    var dataCnt: Int = -1
)
