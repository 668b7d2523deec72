/*
 * Starts passkey sign-in when an activity is present. It marks the login state as
 * PasskeyLoginErrorState, then asks the credential manager to resolve a credential, with results
 * reported through PasskeyLoginCallback.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.passwordless.leaked.PasskeyAuthPageViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal suspend fun PasskeyAuthSignInEffect(
    activity: Activity?,
    viewModel: PasskeyAuthPageViewModel
) {
    activity?.let {
        viewModel.mutableLoginState.value = PasskeyLoginErrorState
        val credentialManager = pluggableSpi(ICredentialManagerService::class.java)
        // If no service implementation is found, the state is left at PasskeyLoginErrorState.
        credentialManager?.resolveCredential(
            activity = it,
            callback = PasskeyLoginCallback(viewModel)
        )
    }
}
