/*
 * Calls RemovePasswordApi.removePassword with a fixed action tag and turns the response into page
 * state for NoPasskeyPage.
 */
package app.ui

import com.ss.android.ugc.aweme.account.passwordless.RemovePasswordApi
import com.ss.android.ugc.aweme.account.passwordless.leaked.NoPasskeyPageViewModel

/**
 * Removes the password and updates the page state with the result.
 */
internal suspend fun NoPasskeyPageViewModel.RemovePasswordCoroutine(): Unit {
    val response = RemovePasswordApi.removePassword(action = "leaked_credential_popup", null)
    // A success message wins even when data is present; if neither condition holds, state stays
    // unchanged.
    when {
        response.message == "success" -> {
            state.value = PasskeySuccess
        }

        response.data != null -> {
            state.value = PasskeyIdle
        }
    }
}
