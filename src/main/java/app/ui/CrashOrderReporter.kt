/*
 * When a crash occurs while the top activity's simple class name is ProxyBillingActivity, every
 * order in BillingOrderTracker that is still CREATED or IAP_STARTED is reported as a failed order
 * creation. Each report uses code 1001 and source crash_callback. Orders that have moved to later
 * states are skipped.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAction

object CrashOrderReporter : CrashCallback {
    override fun onCrash() {
        if (ServiceLocator26.get(IHostAction::class.java).getTopActivity()
                .javaClass.simpleName == "ProxyBillingActivity"
        ) {
            BillingOrderTracker.orderMap?.apply {
                // All keys' lists are merged, so orders are reported regardless of which orderKey
                // they were recorded under.
                val allOrders = this.flatMap { it.value }
                allOrders.filter {
                    it.state == PurchaseState2.CREATED ||
                            it.state == PurchaseState2.IAP_STARTED
                }.forEach {
                    // One report is sent per matching order, so duplicate entries for a contract
                    // id produce duplicate reports.
                    SubscriptionReporter2.reportCreateIapOrderFail(
                        null,
                        it.contractId,
                        -1L,
                        1001, //流程异常
                        0,
                        "",
                        "",
                        "normal_sub",
                        "crash_callback",
                        mapOf(),
                        NetworkStatusModel(0),
                        0,
                        null
                    )

                }
            }
        }
    }

}
