/*
 * Preloads recharge with argument 2 inside a named trace section.
 */
package app.ui

suspend fun incentiveTaskObserver5Suspend() {
    TraceLogger.begin("IncentiveTaskWidgetV2@ec5d.initIncentiveTaskObserver$5\$1")
    RechargeTaskManager.preloadRecharge(2)
    TraceLogger.end("IncentiveTaskWidgetV2@ec5d.initIncentiveTaskObserver$5\$1")
}
