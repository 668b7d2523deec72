/*
 * Event data: in-progress flag, optional callback, source (default 0), scene (default -1).
 */
package app.ui

data class CoHostInProgressChangedEvent(
    val isInProgress: Boolean = false,
    val callback: Runnable? = null,
    val source: Int? = 0,
    val scene: Int? = -1,
)
