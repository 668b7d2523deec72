/*
 * Function object that adds or removes one invitee in a copy of the state's selection, then pushes
 * the new list through the view model's setState.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel

internal class InviteToggleUpdater(
    private val isSelected: Boolean,
    private val invitee: UserInvitee,
    private val model: AddYoursInviteFriendsViewModel,
) : (AddYoursInviteState) -> Unit {
    override fun invoke(state: AddYoursInviteState) {
        val list = ArrayList(state.selectedUsers)
        // The contains check keeps duplicates out, and removing an absent invitee changes nothing.
        if (isSelected && !list.contains(invitee)) {
            list.add(invitee)
        } else if (!isSelected) {
            list.remove(invitee)
        }
        model.setState { copy(selectedUsers = list) }
    }
}
