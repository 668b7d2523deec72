/*
 * Starts dialog creation on the coordinator's inviter scope and returns without waiting.
 */
package app.ui

import kotlinx.coroutines.launch

internal fun CatchBeansInviterCoordinator.presentInvitationView(rematch: Boolean, isRetry: Boolean) {
    inviterScope.launch {
        createAndShowInviterDialog(rematch, isRetry)
    }
}
