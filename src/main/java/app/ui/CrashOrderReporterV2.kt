/*
 * Works like CrashOrderReporter, but for BillingOrderTrackerV2. On a crash with
 * ProxyBillingActivity on top, each V2 order still in CREATED or IAP_STARTED is reported through
 * SubscriptionTracker.reportIapOrderFail with OrderStatus5.FAILED, code 1001 and source
 * crash_callback.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostAction

object CrashOrderReporterV2: CrashCallback {
      override fun onCrash() {
          if (ServiceLocator26.get(IHostAction::class.java).getTopActivity()
          .javaClass.simpleName == "ProxyBillingActivity"
      ){
          // A single empty reason map is built once and passed to every report.
          val orderReason = mapOf<String,Any>()
          BillingOrderTrackerV2.orderMap?.apply {
              // Orders from every orderKey are flattened into one list before filtering.
              val allOrders = this.flatMap { it.value }

              allOrders.filter {
                  it.state == QueryOrderState.CREATED ||
                          it.state == QueryOrderState.IAP_STARTED
              }.forEach {
                  SubscriptionTracker.reportIapOrderFail(
                      null,
                      it.contractId,
                      -1L,
                      OrderStatus5.FAILED.value,
                      1001, //流程异常
                      "",
                      "normal_sub",
                      "crash_callback",
                      orderReason,
                      NetworkStatusModel(0),
                      0,
                      null
                  )
              }
          }

      }
       }

}
