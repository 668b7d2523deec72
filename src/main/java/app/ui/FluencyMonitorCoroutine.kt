/*
 * Observes a snapshot-derived value of the page layout as a flow and hands each emission to a
 * collector built around the tracker, between trace begin and end markers.
 */
package app.ui

import Y.MediaPickerCollector
import kotlin.jvm.internal.AwS550S0100000_23

internal suspend fun FluencyMonitorCoroutine(pageLayout: PageLayout, tracker: SlideTrackerConfig) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.FluencyMonitor$1$1$1")
    StateFactory9.snapshotFlow(AwS550S0100000_23(pageLayout, 53)).collect(MediaPickerCollector(tracker, 2))
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.FluencyMonitor$1$1$1")
}
