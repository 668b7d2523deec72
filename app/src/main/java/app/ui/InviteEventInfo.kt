/*
 * Holds optional invite and join labels that feed group-join analytics event parameters.
 */
package app.ui

data class InviteEventInfo(
    val inviteEvent: String? = null,
    val inviteEnterFrom: String? = null,
    val inviteEnterMethod: String? = null,
    val joinMemberLabel: String? = null,
    val joinMemberType: String? = null
)
