/*
 * Waits the configured delay, then refreshes the controller's data unless the experiment flag is
 * on and the page is inactive, with the work wrapped in a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun observeEventAfterDelay(controller: MixPageController) {
    TraceSection.begin("MixPowerListController@cd45.observeEvent\$3\$1")

    delay(DelayConfig.delayMs.value.toLong())

    // With the experiment on, an inactive page skips the refresh
    if (FeatureFlags.expData.isEnabled && !controller.isPageActive) {
        // Each return path ends the section opened above, so begin and end stay paired.
        TraceSection.end("MixPowerListController@cd45.observeEvent\$3\$1")
        return
    }
    controller.getRefreshData()
    TraceSection.end("MixPowerListController@cd45.observeEvent\$3\$1")
}
