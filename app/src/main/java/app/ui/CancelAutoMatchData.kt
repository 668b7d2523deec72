/*
 * Bundles integer scene and exit-reason codes with an optional throwable.
 */
package app.ui

data class CancelAutoMatchData(
    val autoMatchScene: Int,
    val exitReason: Int,
    val throwable: Throwable?
)
