/*
 * Shows IM popup s for the inbox through the popup service, traced.
 */
package app.ui

suspend fun multiViewModelDmAckSuspendLambda(s: String) {
    TraceSection.begin("MultiViewModel@a25.sendDMAck\$1")
    ServiceLocator.getIMService(false).imPopupService.showPopup(1, s, "inbox", null)
    TraceSection.end("MultiViewModel@a25.sendDMAck\$1")
}
