/*
 * Carries the room, user and link-mic ids for cancelling an invite, plus optional reason, custom
 * data and timeout.
 */
package app.ui

data class CancelInviteParam constructor(
    val roomId: Long,
    val userId: Long,
    val linkMicId: String = "",
    val reason: String? = null,
    val custom: Map<String, Any>? = null,
    val timeOutInterval: Long = -1L
)
