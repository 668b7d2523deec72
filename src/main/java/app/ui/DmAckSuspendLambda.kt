/*
 * Shows the dm_turn_on_notification_bar_v2 popup for the inbox through the IM popup service,
 * inside a trace section.
 */
package app.ui

suspend fun dmAckSuspendLambda() {
    TraceSection.begin("DMPushV2InboxBannerAssem@9284.sendDMAck\$1")
    ServiceLocator.getIMService(false).imPopupService.showPopup(1, "dm_turn_on_notification_bar_v2", "inbox", null)
    TraceSection.end("DMPushV2InboxBannerAssem@9284.sendDMAck\$1")
}
