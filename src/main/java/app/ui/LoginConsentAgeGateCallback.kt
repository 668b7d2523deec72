/*
 * Handles age gate results in the login-and-consent flow. On success it passes the birthday to the
 * assembly, detaches the assembly's account listener and stores the result in whatever cache the
 * provider returns. On a US FTC underage result it runs the FTC handler and shows the FTC account
 * view. Either path can finish the host activity when needCloseActivity is set. Success and cancel
 * return true, while underage, device block and error return false.
 */
package app.ui

import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.pns.agegate.data.PNSErrorModel

class LoginConsentAgeGateCallback(
    val assembly: LoginAndConsentAssem,
    val needCloseActivity: Boolean,
) : AgeGateCallback() {
    override fun onSuccess(result: AgeGateVerifyResult): Boolean {
        // A missing birthday is passed on as an empty string.
        assembly.updateBirthday(result.birthday ?: "")
        assembly.getAccountService()?.getUserService()?.removeListener(assembly.accountListenerLazy.value as AccountListener)

        // This is skipped when the provider returns no cache.
        AgeGateCacheProvider.getAgeGateCache()?.storeVerifyResult(
            result.registrationFlow,
            result.birthday,
            result.verifyStatus,
            result.ageLowerBound,
            result.ageSource,
            result.ageUpperBound
        )

        // The activity is finished only if the context resolves to an activity with a host;
        // otherwise nothing happens.
        if (needCloseActivity) {
            val activityContext = assembly.context
            if (activityContext != null) {
                TuxDialogHelper.findActivity(activityContext)?.getSafHost()?.finish()
            }
        }
        return true
    }

    override fun onUnderage(result: AgeGateVerifyResult): Boolean {
        // Other underage statuses do nothing here and still return false.
        if (result.status == AgeGateStatus.US_FTC) {
            AgeGateCacheProvider.getFtcHandler().handleFtcUnderage()
            assembly.getAccountService()?.getFtcAccountService()?.showFTCCreateAccountView(assembly.hostActivity, true)
            if (needCloseActivity) {
                val activityContext = assembly.context
                if (activityContext != null) {
                    TuxDialogHelper.findActivity(activityContext)?.getSafHost()?.finish()
                }
            }
        }
        return false
    }

    override fun onDeviceBlocked(): Boolean {
        return false
    }

    override fun onError(error: PNSErrorModel): Boolean {
        return false
    }

    override fun onCancel(): Boolean {
        return true
    }

    override fun onEvent(eventName: String?) {
        // Only a quit attempt is reported, tagged with this page's name; every other event is
        // ignored.
        if (eventName == "RegQuitAttempt") {
            BackupReporter.report(EventParams3().apply {
                putSanitized("page_name", "login_consent_age_gate")
                putSanitized("action_type", "back_btn")
            }, "try_skip_nuj_node_action")
        }
    }
}
