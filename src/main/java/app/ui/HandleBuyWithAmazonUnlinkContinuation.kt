/*
 * After checking checkout ad availability through the view model's checker, it moves to the IO
 * dispatcher. There it either stores partnerIdentifier in the view model state and shows the
 * partner list, or shows an unlink failure.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment
import kotlinx.coroutines.withContext

private suspend fun AuthAppInfoFragment.handleBuyWithAmazonUnlink() {
    val showSignInWithAmazonButton =
        authListViewModel().amazonCheckoutAdChecker.isAmazonCheckoutAdAvailable()
    withContext(IoDispatcher.dispatcher) {
        if (showSignInWithAmazonButton) {
            val partnerIdentifier = AuthAppInfoFragment.partnerIdentifier
            // A null identifier leaves the state as it was, but the partner list is still shown.
            if (partnerIdentifier != null) {
                authListViewModel()
                        .setState { copy(partnerIdentifier = partnerIdentifier) }
            }
            displayPartnerList()
        } else {
            showUnlinkFailure()
        }
    }
}
