/*
 * Preloads recharge with argument 1 inside a named trace section.
 */
package app.ui

suspend fun incentiveTaskObserver6Suspend() {
    TraceLogger.begin("IncentiveTaskWidgetV2@ec5d.initIncentiveTaskObserver$6\$1")
    RechargeTaskManager.preloadRecharge(1)
    TraceLogger.end("IncentiveTaskWidgetV2@ec5d.initIncentiveTaskObserver$6\$1")
}
