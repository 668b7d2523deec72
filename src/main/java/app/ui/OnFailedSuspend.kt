/*
 * On failure, it stops the loop, reports ModeOne with the loaded bean, and detaches this monitor.
 */
package app.ui

internal suspend fun PublishStuckMonitor.`onFailedSuspend`() {
    ToolsLog.i(PublishLog, "PublishStuckEventTrackingMonitor", "onFailed")
    stopLoop()
    reportStuck(event = ModeOne(), bean = loadBean())
    PublishStuckMonitor.detachPublisher(this)
}
