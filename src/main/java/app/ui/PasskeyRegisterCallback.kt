/*
 * Receives the result of passkey registration. Success reports "add_passkey" with an empty code
 * and true before notifying the model. Failure picks a dialog state from the parsed error code,
 * reports and logs it, and stores it on the model.
 */
package app.ui

import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessViewModel

class PasskeyRegisterCallback(
    private val model: GoPasswordlessViewModel,
    private val activity: HostActivity
) : AuthCallback2 {

    override fun onCancel() {
        // nothing
    }

    override fun onSuccess(sessionId: String) {
        PasswordAnalytics.reportPasswordResult("add_passkey", "", true)
        model.onPasskeySuccess(activity)
    }

    override fun onFailure(
        action: Boolean,
        failure: Throwable,
        result: Boolean
    ) {
        var dialog = DialogState3.SHOW_RETRY_CREATE_DIALOG
        var errorCode = PasskeyRegisterErrors.PASSKEY_REGISTRATION_DEFAULT_EXCEPTION.errorCode

        errorCode = ErrorCodeParser.parse(failure).first

        // Special codes switch to SHOW_FAIL_AUTO_IDV_DIALOG and report false. Every other code
        // keeps the retry dialog and reports true.
        val canContinue = if (DialogUtils3.isSpecialCode(errorCode)) {
            dialog = DialogState3.SHOW_FAIL_AUTO_IDV_DIALOG

            false
        } else {
            true
        }

        PasswordAnalytics.reportPasswordResult("add_passkey", errorCode.toString(), canContinue)
        IntentEventLogger.logIntentEvent(activity.intent, "passkey_create", errorCode.toString())

        model.setState { copy(dialogState = dialog) }
    }
}
