/*
 * Holds entry context, chat and group types and prefetch times. The invite and accept timestamp
 * maps are linked maps, so they keep insertion order.
 */
package app.ui

data class GroupInvitationData(
    val fromSource: String = "",
    val enterFrom: String = "",
    val enterMethod: String = "",
    var chatType: String = "",
    var groupType: String = "",
    var prefetchStartTime: Long = 0L,
    var prefetchEndTime: Long = 0L,
    val inviteTimestampMap: MutableMap<InviteKey, Long> = linkedMapOf(),
    val acceptTimestampMap: MutableMap<AcceptKey, Long> = linkedMapOf()
)
