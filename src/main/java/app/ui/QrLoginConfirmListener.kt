/*
 * Turns the result of a QR-code login confirm request into a logged event and a login result on
 * the view model. On success, a confirmFlag of "0" logs a confirmed event and posts approval,
 * while any other flag logs and posts a refusal. On failure, it reports the error code and marks
 * the view model with a confirm error.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.ui.login.QRCodeLoginVerifyViewModel

class QrLoginConfirmListener(private val confirmFlag: String, private val viewModel: QRCodeLoginVerifyViewModel) : ActionListenerBase() {
    override fun onConfirmResult(response: ApiResponse2) {
        val entryPayload = viewModel.enterMethod
        // Only the exact string "0" approves; every other value is treated as a refusal.
        if (confirmFlag == "0") {
            val biBuilder = EventParams3()
            biBuilder.putSanitized("enter_method", entryPayload)
            // Both branches log the same parameters and differ only in the event name and the
            // posted result.
            biBuilder.putInt(1, "is_native")
            EventLogger13.trackEventAll("qr_code_login_confirmed", biBuilder.params)
            viewModel.loginResult.postValue(QrLoginResult.LOGIN_APPROVE)
        } else {
            val biBuilder = EventParams3()
            biBuilder.putSanitized("enter_method", entryPayload)
            biBuilder.putInt(1, "is_native")
            EventLogger13.trackEventAll("qr_code_login_refused", biBuilder.params)
            viewModel.loginResult.postValue(QrLoginResult.LOGIN_REFUSE)
        }
    }

    override fun onConfirmFailed(response: ApiResponse2, errorCode: Int) {
        LoginDecisionReporter.report(errorCode, "confirm_decision", viewModel.enterMethod)
        viewModel.updateLoginState(errorCode, QrLoginResult.LOGIN_CONFIRM_ERROR)
    }
}
