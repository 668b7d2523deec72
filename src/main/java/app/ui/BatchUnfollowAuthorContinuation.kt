/*
 * Sends a single batch request for all selected authors, then clears the selection, writes the
 * emptied set into state and refreshes the list. Uids and each author's status.fromFrom are joined
 * in the same set order, so both strings line up by position: authors a and b give "a,b". If
 * operatorLazy yields null, no request is sent, but the rest still runs.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowVM
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.SimpleUser

suspend fun batchUnfollowAuthor(vm: ManageFollowVM, authors: MutableSet<SimpleUser>) {
    TraceLogger.begin("ManageFollowVM@5a85.batchUnfollowAuthor\$5")
    try {
        val holder = vm.operatorHolder.value as OperatorHolder4
        val operator = holder.operator as FollowOperatorService
        val uidsStr = authors.joinToString(separator = ",") { it.uid }
        val reason = 0
        val fromFrom = authors.joinToString(separator = ",") { it.status.fromFrom }

        val currentTime = java.lang.System.currentTimeMillis()

        val isMultiAddr = FeatureGate69.isEnabled()

        operator.operatorLazy.value?.batchFollow(
            uidsStr,
            reason,
            fromFrom,
            currentTime,
            isMultiAddr
        )

    } catch (e: Throwable) {
        // The selection is cleared and the list refreshed whether or not the request succeeded
    }

    // The same set instance is cleared and then passed to setState, so state ends up with an empty
    // selection.
    authors.clear()

    vm.setState {
        copy(selectedAuthorListEvent = selectedAuthorListEvent.copy(authors = authors))
    }

    vm.refresh(true, null)
    TraceLogger.end("ManageFollowVM@5a85.batchUnfollowAuthor\$5")
}
