/*
 * Sends a JumpToLoginOrSignupState event that carries the view type into the view model's event
 * channel, between a trace begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

class JumpToLoginOrSignupJob(private val model: SignupViewModel, private val viewType: String) {
    suspend fun run() {
        TraceLogger.begin("SignupViewModel@1683.jumpToLoginOrSignup\$1")
        val fu = model.eventChannel
        val rqe = JumpToLoginOrSignupState(viewType)
        fu.send(rqe)
        TraceLogger.end("SignupViewModel@1683.jumpToLoginOrSignup\$1")
    }
}
