/*
 * Invite screen setup: preselected users, a suspending callback for the final selection,
 * navigation extras, list behavior and the pad flag.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee

internal data class InviteHierarchyData(
    val preSelected: List<UserInvitee>?,
    val done: suspend (List<UserInvitee>) -> Unit,
    val navExtra: Map<String, Any?>?,
    val listBehavior: InviteListBehavior?,
    val isPad: Boolean,
) : HierarchyData
