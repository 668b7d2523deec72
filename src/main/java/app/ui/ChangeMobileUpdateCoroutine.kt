/*
 * Runs the change-mobile step of two-step verification setup as a suspend extension on the view
 * model. It asks the safe-verify API to check the environment for the change-mobile scene, then
 * either reports the failed check or builds a Bundle from the result and starts the change-mobile
 * flow. Both branches switch to the IO dispatcher for their follow-up call, and the finally block
 * ends the trace span on every exit path.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.withContext

suspend fun TwoStepVerificationActivityViewModel.changeMobileUpdate(method: VerifyMethodItem, user: User) {
    TraceLogger.begin("TwoStepVerificationActivityViewModel@3f.updateMethod\$1")
    try {
        val response = SafeVerifyApi.DEFAULT_API.checkSafeEnv(SafeEnvScene.CHANGE_MOBILE) as SafeEnvV2Response
        // Any message other than exactly "success", including null, is treated as failure, and no
        // bundle is built.
        if (response.message != "success") {
            withContext(IoDispatcher.dispatcher) {
                onChangeMobileCheckFailed()
            }
            return
        }
        val bundle = Bundle().apply {
            putBoolean("show_success_toast", false)
            ViewUtils.putString("page", "twosv_setup", this)
            // A missing data object or a null safe flag both yield false.
            putBoolean("is_safe_env", response.data?.safe == true)
            ViewUtils.putString("passport_ticket", response.data?.passportTicket, this)
            putInt("phone_number_source", BindPhoneSource.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_TWO_STEP_VERIFICATION.value)
        }
        withContext(IoDispatcher.dispatcher) {
            startChangeMobile(bundle, method, user)
        }
    } finally {
        TraceLogger.end("TwoStepVerificationActivityViewModel@3f.updateMethod\$1")
    }
}
