/*
 * Holds serializable invite settings: preselected invitees, a pending count, free-form extras and
 * an optional suspend callback taking two invitee lists.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee
import java.io.Serializable

data class InviteConfig(
    var preSelectedUser: List<UserInvitee> = emptyList(),
    var pendingCount: Int = 0,
    var onSelected: (suspend (List<UserInvitee>, List<UserInvitee>) -> Unit)? = null,
    var extras: Map<String, Any?> = emptyMap(),
) : Serializable
