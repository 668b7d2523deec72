/*
 * Blocks the calling thread until the game readiness check finishes, then shows the inviter dialog
 * when that check returns an exception.
 */
package app.ui

import kotlinx.coroutines.runBlocking

private fun CatchBeansInviterCoordinator.checkGameAvailabilityAndShowDialog(rematch: Boolean, isRetry: Boolean) {

        val gameAvailabilityException = runBlocking {
            checkGameReady()
        }

        if (gameAvailabilityException != null) {

            inviterDialog.showInviterDialog(isQuiet = false, inviterSdkMsg = ExpInviterSdkMsg.NonBusiness)

        }
}
