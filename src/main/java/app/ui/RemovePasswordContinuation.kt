/*
 * Calls the remove-password API and reports the result to the event tracker, with 1 for success
 * and 0 otherwise, then updates the view model's state.
 */
package app.ui

import com.ss.android.ugc.aweme.account.passwordless.RemovePasswordApi
import com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageViewModel

internal suspend inline fun RemovePasswordContinuation(
    viewModel: HasPasskeyPageViewModel,
    password: String,
) {
    val resp = RemovePasswordApi.removePassword("leaked_credential_popup", password)
    // Only the exact message "success" counts as success. On failure, the state becomes none only
    // when data is present; otherwise it is left unchanged.
    if (resp.message != "success") {
        PasswordlessEventTracker.trackRemovePasswordResult(0, viewModel.source)
        if (resp.data != null) {
            viewModel.state.value = ToolbarStateNone
        }
    } else {
        PasswordlessEventTracker.trackRemovePasswordResult(1, viewModel.source)
        viewModel.state.value = (ToolbarStateExpanded)
    }
}
