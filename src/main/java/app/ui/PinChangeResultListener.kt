/*
 * Receives the identity-verification result during a PIN change. It hides the status view, then
 * maps result.status onto reporting calls on viewAssem. On "PASS" it reports success, starts the
 * "set_pin" step and opens PIN verification with the change data. A status other than the four
 * handled ones reports nothing. In every case it then finishes the activity found for viewAssem,
 * if one exists.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeViewAssem

class PinChangeResultListener(
    val viewAssem: PinChangeViewAssem,
    val host: HostActivity,
) : VerifyContextCallback {

    override fun onComplete(result: VerifyResult) {
        ViewUtils2.setVisibility(viewAssem.getStatusView(), 8)
        when (result.status) {
            "PASS" -> {
                viewAssem.reportResult("verify", "success", "")
                viewAssem.reportBegin("set_pin")
                // The rule list falls back to an empty list when there is no consult result. Only
                // a failure of the opened flow is reported back, as a "fail" result carrying its
                // message.
                PinVerifyRouterInternal.openVerify(
                    host, viewAssem.getChangeData().pinBizType,
                    viewAssem.consultResult?.pinRuleList ?: arrayListOf(),
                    "bnpl_pin_change",
                    viewAssem.getChangeData().merchantId,
                    viewAssem.getChangeData().appId,
                    viewAssem.getChangeData().uid,
                    viewAssem.getChangeData().processId,
                    viewAssem.getChangeData().verifyTicket,
                    viewAssem.getChangeData().scene,
                    false,
                    viewAssem.getChangeData().extraInfo,
                    "", "", "", "", "", "",
                    HashMap(),
                    "", "", "", "", "", "", "",
                    false,
                    null,
                    onFailed = { viewAssem.reportResult("verify", "fail", it) }
                )
            }
            "REJECT" -> viewAssem.reportResult("verify", "fail", "reject")
            "PENDING" -> viewAssem.reportResult("verify", "fail", "pending")
            "CANCEL" -> viewAssem.reportResult("verify", "fail", "cancel")
        }
        // This runs right after openVerify has been called, so the set-PIN page is opened before
        // this activity finishes.
        FragmentUtils.findActivity(viewAssem)?.finish()
    }
}
