/*
 * Runs the screen's done callback with the selected invitees, and on failure shows an error, logs
 * it and retries on the main dispatcher; either way, it then reports the click and its outcome to
 * the list behavior, if one is set.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.tiktok.addyours.ui.assem.AddYoursInviteFriendsAssem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InviteOnInviteTask(
    private val assem: AddYoursInviteFriendsAssem,
    private val inviteState: AddYoursInviteState,
) {
    suspend fun execute() {
        val result = runCatching {
            assem.inviteHierarchyState.value.done.invoke(inviteState.selectedUsers)
        }

        result.onFailure {
            // Launched separately in lifecycleScope, so showing the error does not hold up the
            // logging and retry below.
            assem.lifecycleScope.launch {
                assem.showInviteError()
            }
            Logger.error(TAG, "invite err", it)
            withContext(DispatcherHolder.main) { assem.retryInvite() }
        }

        assem.inviteHierarchyState.value.listBehavior?.mobInviteButtonClicked(
            assem.context,
            ScopeProvider.getScope(assem),
            result.isSuccess,
            inviteState.selectedUsers
        )
    }

    private companion object {
        private const val TAG = "AYInviteAssem"
    }
}
