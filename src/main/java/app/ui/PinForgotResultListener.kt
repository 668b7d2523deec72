/*
 * Receives the identity-verification result during a forgotten-PIN flow. It hides the status view
 * and tracks the outcome on viewAssem. On "PASS" it tracks success and the "set_pin" step, then
 * opens PIN verification with the biz type fixed to PinBizType.FORGOT and the forgot data's ids.
 * REJECT, PENDING and CANCEL track a failure with that reason. The activity is finished afterwards
 * whatever the status.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotViewAssem

class PinForgotResultListener(
    val viewAssem: PinForgotViewAssem,
    val host: HostActivity,
) : VerifyContextCallback {

    override fun onComplete(result: VerifyResult) {
        ViewUtils2.setVisibility(viewAssem.getStatusView(), 8)
        when (result.status) {
            "PASS" -> {
                viewAssem.trackResult("verify", "success", "")
                viewAssem.trackStep("set_pin")
                // The scene argument is "bnpl_pin_change" here too. The rule list defaults to
                // empty, and the onFailed callback tracks a "fail" result with the message it
                // receives.
                PinVerifyRouterInternal.openVerify(
                    host, PinBizType.FORGOT,
                    viewAssem.consultResult?.pinRuleList ?: arrayListOf(),
                    "bnpl_pin_change",
                    viewAssem.getForgotData().merchantId,
                    viewAssem.getForgotData().appId,
                    viewAssem.getForgotData().uid,
                    viewAssem.getForgotData().processId,
                    viewAssem.getForgotData().verifyTicket,
                    viewAssem.getForgotData().scene,
                    false,
                    viewAssem.getForgotData().extraInfo,
                    "", "", "", "", "", "",
                    HashMap(),
                    "", "", "", "", "", "", "",
                    false,
                    null,
                    onFailed = { viewAssem.trackResult("verify", "fail", it) }
                )
            }
            "REJECT" -> viewAssem.trackResult("verify", "fail", "reject")
            "PENDING" -> viewAssem.trackResult("verify", "fail", "pending")
            "CANCEL" -> viewAssem.trackResult("verify", "fail", "cancel")
        }
        // This call is made after openVerify, whichever branch was taken.
        FragmentUtils.findActivity(viewAssem)?.finish()
    }
}
