/*
 * Immutable holder of optional live-entry fields; each defaults to null or false.
 */
package app.ui

data class LiveActionBarData(
    val entranceStatus: Int? = null,
    val liveAvatarUrl: String? = null,
    val putButtonLast: Boolean = false,
    val liveRoomId: String? = null,
    val liveUserId: String? = null
)
