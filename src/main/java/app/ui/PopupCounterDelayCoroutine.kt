/*
 * Waits the monitor's popup counter delay, then sets the monitor's flag marking that the delay has
 * passed.
 */
package app.ui

internal suspend fun PopupCounterDelayCoroutine(monitor: VideoPlayComplianceMonitor) {
    TraceSection.begin("PNSVideoPlayerListener@961f.checkDynamicPopupCounterDelay\$1")
    DelayHelper.delay(monitor.popupCounterDelayMillis)
    monitor.popupCounterDelayPassed = true
    TraceSection.end("PNSVideoPlayerListener@961f.checkDynamicPopupCounterDelay\$1")
}
