/*
 * Bundles a cached invite: its id, group type, invited uids, event info and join source, each with
 * an empty or null default.
 */
package app.ui

data class InviteUserCacheWrapper(
    val id: String = "",
    val groupType: String = "",
    val uidList: List<Long> = emptyList(),
    val inviteEventInfo: InviteEventInfo? = null,
    val joinGroupSource: String? = null
)
