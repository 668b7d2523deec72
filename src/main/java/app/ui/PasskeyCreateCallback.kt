/*
 * Handles the outcome of creating a passkey. On success it tracks the event, then opens the
 * passkey management route with a bundle built from the current activity's intent. On error it
 * parses a code from the throwable, tracks and logs that code, and moves the view model to a
 * dialog state. A cancel does nothing.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyCreateViewModel

class PasskeyCreateCallback(
    private val activity: Activity,
    private val model: PasskeyCreateViewModel
) : AuthCallback2 {
    override fun onSuccess(code: String) {
        PasskeyTracker.trackAddPasskey("add_passkey", "", true)
        val bundle = Bundle()
        bundle.putBoolean("SHOW_CREATE_PASSKEY", false)
        // Reading the extras is wrapped in try. A thrown exception, missing extras or a missing
        // key all result in false.
        bundle.putBoolean("HAS_PASSWORD", try {
            activity.intent.extras
        } catch (e: Exception) {
            null
        }?.getBoolean("HAS_PASSWORD") ?: false)
        bundle.putString(
            "enter_from",
            try {
                // A thrown exception and a null extra both result in an empty enter_from.
                activity.intent.getStringExtra("enter_from")
            } catch (e: Exception) {
                ""
            } ?: ""
        )
        SmartRouter.buildRoute(activity, "//account/passkey/management").apply {
            withParam(bundle)
            addFlags(0x04000000) //Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(0x10000000) //Intent.FLAG_ACTIVITY_NEW_TASK
        }.open()
    }

    override fun onCancel() {
        // no-op
    }

    override fun onError(
        backupAccountError: Boolean,
        errorCode: Throwable,
        retrySuccessThrowable: Boolean,
    ) {
        var dialogType = ListHolder5.SHOW_DIALOG_RETRY
        var code = IPasskeyService.ReturnCode.PASSKEY_REGISTRATION_DEFAULT_EXCEPTION.errorCode
        // The code used below is the first element of the parser's result.
        code = ErrorCodeParser.parse(errorCode).first
        var needRetry = true
        // Special codes switch to the auto-IDV failure dialog and turn retry off. All other codes
        // keep the retry dialog with retry on.
        if (DialogUtils3.isSpecialCode(code)) {
            needRetry = false
            dialogType = ListHolder5.SHOW_DIALOG_FAIL_AUTO_IDV
        }
        // The third value tracked is needRetry here, while the success path always passes true.
        PasskeyTracker.trackAddPasskey("add_passkey", code.toString(), needRetry)
        IntentEventLogger.logEvent(activity.intent, "passkey_create", code.toString())

        // The dialog is driven by the view model's uiStateId; nothing is shown directly from this
        // callback.
        model.setState { copy(uiStateId = dialogType) }
    }
}
