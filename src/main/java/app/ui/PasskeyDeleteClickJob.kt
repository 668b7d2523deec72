/*
 * Removes one credential on the server and updates the page from the reply. On success it tracks
 * the removal and maps the remaining credentials. If none remain, it reopens the management route
 * with SHOW_CREATE_PASSKEY set; otherwise it stores the new list. On failure it picks a dialog
 * from the error code, tracks it and sets pageState.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.passkey.api.PasskeyRemoveCredentialsApi
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementViewModel

class PasskeyDeleteClickJob(
    val credential: String,
    val viewModel: PasskeyManagementViewModel
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("PasskeyManagementViewModel@e9dc.onDeleteClick$2")
        val resp = PasskeyRemoveCredentialsApi.removeCredentials2(credential)
        if (resp.message == "success") {
            PasskeyTracker.trackPasskeyRemove("remove_passkey", "", true)
            val credentials2 = resp.data?.credentials
            val emptyList = credentials2?.let { viewModel.mapCredentials(it) } ?: EmptyList2

            if (emptyList.isEmpty()) {
                // If activityRef yields null, no route opens and the state keeps the old list.
                val activity = viewModel.pageParams.activityRef.get()
                if (activity != null) {
                    val bundle = Bundle().apply {
                        putBoolean("SHOW_CREATE_PASSKEY", true)
                        putBoolean("HAS_PASSWORD", viewModel.pageParams.hasPassword)
                        // A failure reading the extra falls back to an empty enter_from instead of
                        // aborting the reopen.
                        val enterFrom = try {
                            activity.intent.getStringExtra("enter_from")
                        } catch (e: Exception) {
                            null
                        }
                        ViewUtils5.putStringToBundle(
                            "enter_from",
                            enterFrom ?: "",
                            this
                        )
                    }
                    val route = SmartRouter.buildRoute(activity, "//account/passkey/management")
                    route.withParam(bundle)
                    route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    route.open()
                }
            } else {
                viewModel.setState { copy(passkeyItems = emptyList) }
            }
        } else {
            // These defaults stand when the reply has no error code: the auto-IDV fail dialog, an
            // empty message and the suggestion shown.
            var dialogType = ErrorPageLoadType.SHOW_FAIL_AUTO_IDV_DIALOG
            var msg = ""
            var show_suggestion = true
            val errorCode = resp.data?.errorCode
            if (errorCode != null) {
                msg = errorCode
                if (errorCode == "18000") {
                    dialogType = ErrorPageLoadType.SHOW_ADD_LOGIN_DIALOG
                    val name = (viewModel.state as PasskeyManagementState).passkeyToDeleteName
                    PasskeyTracker.trackAddLoginMethod(name, "add_login_method")
                } else {
                    // A non-numeric code parses to null and is checked as 0, so "abc" is tested as
                    // 0. A special code hides the suggestion.
                    if (DialogUtils3.isSpecialCode(NumberParsingJvm.parseIntOrNull(msg) ?: 0)) {
                        show_suggestion = false
                    }
                }
            }
            PasskeyTracker.trackPasskeyRemove("remove_passkey", msg, show_suggestion)

            viewModel.setState { copy(pageState = dialogType) }
        }

        TraceLogger.end("PasskeyManagementViewModel@e9dc.onDeleteClick$2")
    }
}
