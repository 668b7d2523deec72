/*
 * Starts a one-click login and ignores its argument. The auto-login setting is read when the
 * action is invoked, not when it is built, and both callbacks are passed through unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.account.oneclicklogin.OneClickLoginService

class LoginRequestAction(
    private val service: OneClickLoginService,
    private val enterAction: EnterAction,
    private val phoneNumber: String,
    private val authCode: String,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit
) : LambdaBase(1), (Any?) -> Any {
    override fun invoke(unused: Any?) {
        service.performOneClickLogin(
            service.isAutoLoginEnabled(),
            enterAction,
            phoneNumber,
            authCode,
            onSuccess,
            onFailure
        )
    }
}
