/*
 * Receives the result of a passkey login. Success hands the activity to the view model and cancel
 * is ignored. Failure turns the parsed error code into a dialog state, reports and logs it, then
 * stores that state on the model.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessViewModel

class PasskeyLoginCallback2(
    private val model: GoPasswordlessViewModel,
    private val activity: Activity
) : AuthCallback2 {

    override fun onCancel() {
        // nothing
    }

    override fun onSuccess(token: String) {
        model.onPasskeySuccess(activity)
    }

    override fun onFailure(
        sessionKey: Boolean,
        throwable: Throwable,
        isManual: Boolean
    ) {
        var state: DialogState3 = DialogState3.BASE_PAGE
        var errorCode: Int = PasskeyLoginErrors.PASSKEY_LOGIN_DEFAULT_EXCEPTION.errorCode

        // Only the first component of the parsed result is used, and it replaces the default code.
        val (parsedCode) = ErrorCodeParser.parse(throwable)
        errorCode = parsedCode

        // Special codes lead to SHOW_FAIL_AUTO_IDV_DIALOG with canFix false. The no-credential
        // code leads to the create-passkey dialog, and any other code keeps the base page; both of
        // these report true.
        val canFix = if (DialogUtils3.isSpecialCode(errorCode)) {
            state = DialogState3.SHOW_FAIL_AUTO_IDV_DIALOG
            false
        } else {
            if (errorCode == PasskeyLoginErrors.PASSKEY_LOGIN_NO_CREDENTIAL_EXCEPTION.errorCode) {
                state = DialogState3.SHOW_CREATE_PASSKEY_DIALOG
            }
            true
        }

        PasswordAnalytics.reportPasswordResult("remove_password", errorCode.toString(), canFix)
        IntentEventLogger.logIntentEvent(activity.intent, "passkey_auth", errorCode.toString())
        model.setState { copy(dialogState = state) }
    }
}
