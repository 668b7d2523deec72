/*
 * Immutable invite-screen state: the chosen invitees plus optional OneShot events for finishing
 * selection and keyword changes.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee

data class AddYoursInviteState(
    val selectedUsers: List<UserInvitee> = emptyList(),
    val onSelectDoneEvent: OneShot<Unit>? = null,
    val onKeywordChange: OneShot<CharSequence>? = null
) : ViewState
