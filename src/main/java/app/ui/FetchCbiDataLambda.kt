package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey

class FetchCbiDataLambda(
    private val launcher: CashierLauncher,
    private val actionGroup: ActionGroup?,
    private val key: CashierKey
) : (Any?, Any, Any?) -> Unit {

    override fun invoke(p1: Any?, errorInfo: Any, p2: Any?) {
        // The second argument must be a String; any other type throws here.
        val data = errorInfo as String
        val reportFail = actionGroup?.failAction

        // The caller's failAction gets the message when set; otherwise a network error is reported
        // at the secondary_payment stage.
        fun fail() {
            if (reportFail != null) reportFail(data) else {
                val error = PayResultError.PAY_RESULT_NETWORK_ERROR
                CashierEventReporter.notifyPayError(
                    key = key,
                    code = error.errorCode,
                    desc = error.errorMessage,
                    stage = "secondary_payment",
                    event = "fetch cbi data error"
                )
            }
        }

        // On the main thread, work runs at once; otherwise it is posted to the main looper, because
        // the dialog must be dismissed on the main thread. Both paths reset the launch flags.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            launcher.hideLoading()
            CashierLauncher.launching = false
            CashierLauncher.launchStartTime = 0

            fail()
        } else {
            BPEAHandler(Looper.getMainLooper()).post {
                launcher.hideLoading()
                CashierLauncher.launching = false
                CashierLauncher.launchStartTime = 0
                fail()
            }
        }
    }
}
