/*
 * Handles clicks on the remove-friends setting by opening a confirmation dialog on the unit's
 * page. Clicks are debounced with an interval of 2000, and the dialog's confirm and cancel
 * outcomes are passed back to the same unit.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.setting.unit.privacy.RemoveMLBBFriendsUnit

class RemoveFriendsClickListener(
        val removeFriendsUnit: RemoveMLBBFriendsUnit,
) : DebouncedClickListener(2000) {
    override fun onDebouncedClick(v: View) {
        val basePage = removeFriendsUnit.page
        val context = basePage.requireContext()
        // Confirm and cancel each call the matching unit method.
        AuthHelper.showRemoveDialog(
                context,
                basePage,
                RemoveFriendsActionListener(removeFriendsUnit),
                { removeFriendsUnit.onRemoveConfirmed() },
                { removeFriendsUnit.onRemoveCanceled() },
        )
    }
}
