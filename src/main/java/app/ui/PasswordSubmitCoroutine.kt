/*
 * Submits a new password through one of two change-password calls, chosen by a settings flag. It
 * then launches result handling on the host activity's lifecycle scope with the main dispatcher.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.account.api.ChangePasswordV2Api
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment

 suspend fun passwordSubmit(str: String, fragment: BaseUpdatePasswordFragment, hostActivity: HostActivity){
     TraceLogger.begin("BaseUpdatePasswordFragment@1cae.onSubmit$1$1")
     SettingsManager.getInstance()
     val asyncVal =
     if (SettingsManager.getBooleanValue("use_passport_ticket_in_changepwdv2", false)) {
        ChangePasswordV2Api.instance.changePasswordWithTicket(str, fragment.getRequestToken(),
            fragment.arguments?.getString("passport_ticket", null))
    }
    else {
        ChangePasswordV2Api.instance.changePassword2(str, fragment.getRequestToken(), fragment.getVerifyTicket())
    }

    CoroutineLauncher6.launch(hostActivity.lifecycleScope, CoroutineDispatchers.mainDispatcher, null, {
         passwordSubmitResult(asyncVal,str,hostActivity,fragment,)
    })
     // The trace ends once the launch is issued, without waiting for the result handling.
     TraceLogger.end("BaseUpdatePasswordFragment@1cae.onSubmit$1$1")
}
