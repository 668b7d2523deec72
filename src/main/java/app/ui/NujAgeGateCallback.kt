/*
 * Handles age gate results in the new user journey. It calls the controller's onAgeGateFinished
 * after a success or a US FTC underage result. Unlike the login-consent callback, it writes
 * straight to KevaAgeGateCache instead of going through the provider.
 */
package app.ui

class NujAgeGateCallback(
    val controller: AgeGateController
) : AgeGateCallback() {
    override fun onSuccess(result: AgeGateVerifyResult): Boolean {
        // Startup checks run before the result is cached and the controller is told the gate is
        // finished.
        LaunchConditionHelper.runStartupChecks(result.birthday ?: "")
        KevaAgeGateCache.storeVerifyResult(
            result.registrationFlow,
            result.birthday,
            result.verifyStatus,
            result.ageLowerBound,
            result.ageSource,
            result.ageUpperBound
        )
        controller.onAgeGateFinished()
        return true
    }

    override fun onUnderage(result: AgeGateVerifyResult): Boolean {
        ALogger.log(
            "AgeGateComponent",
            "onAgeGateVerifyUnderAge ${result.status}"
        )
        // Other underage statuses are only logged, and onAgeGateFinished is not called for them.
        if (result.status == AgeGateStatus.US_FTC) {
            FtcAccountManager.recordFtcUnderage()
            controller.onAgeGateFinished()
        }
        return false
    }

    override fun onDeviceBlocked(): Boolean {
        return false
    }

    override fun onError(error: com.ss.android.ugc.aweme.pns.agegate.data.PNSErrorModel): Boolean {
        return false
    }

    override fun onCancel(): Boolean {
        return true
    }

    override fun onEvent(eventName: String?) {
        // Quit attempts are reported under this page's name.
        if (eventName == "RegQuitAttempt") {
            BackupReporter.report(EventParams3().apply {
                putSanitized("page_name", "nuj_age_gate")
                putSanitized("action_type", "back_btn")
            }, "try_skip_nuj_node_action")
        }
    }
}
