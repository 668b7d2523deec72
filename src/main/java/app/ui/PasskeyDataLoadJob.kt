/*
 * Fetches the user's passkey credentials and publishes them to the view model state. When the
 * message is "success", the mapped list replaces passkeyItems. The first such load also tracks a
 * show event. Any other message switches pageState to the load-failed page.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.passkey.api.PasskeyCredentialsApi
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementViewModel

class PasskeyDataLoadJob(
    val viewModel: PasskeyManagementViewModel
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("PasskeyManagementViewModel@e9dc.getPasskeyManagementData$1$2")
        val resp = PasskeyCredentialsApi.fetchCredentials()
        if (resp.message == "success") {
            val credentials2 = resp.data?.credentials
            // A missing data or credentials field falls back to EmptyList2 instead of leaving
            // passkeyItems null.
            val emptyList = credentials2?.let { viewModel.mapCredentials(it) } ?: EmptyList2
            viewModel.setState { copy(passkeyItems = emptyList) }

            if (viewModel.isFirstLoad) {
                EventTracker43.trackEventAll("set_passkey_show", ParamsBuilder().apply {
                    button_show("enter_from", "settings_page")
                    button_show("enter_method", "click")
                }.params)
                // Clearing the flag right after tracking limits the show event to one per view
                // model.
                viewModel.isFirstLoad = false
            }
        } else {
            viewModel.setState { copy(pageState = ErrorPageLoadType.SHOW_LOAD_FAILED_PAGE) }
        }

        TraceLogger.end("PasskeyManagementViewModel@e9dc.getPasskeyManagementData$1$2")
    }
}
