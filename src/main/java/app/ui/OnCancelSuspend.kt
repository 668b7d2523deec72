/*
 * On cancel, it stops the loop, reports ModeFour with the loaded bean, and detaches this monitor.
 */
package app.ui

internal suspend fun PublishStuckMonitor.`onCancelSuspend`() {
    ToolsLog.i(PublishLog, "PublishStuckEventTrackingMonitor", "onCancel")
    stopLoop()
    reportStuck(event = ModeFour(), bean = loadBean())
    PublishStuckMonitor.detachPublisher(this)
}
