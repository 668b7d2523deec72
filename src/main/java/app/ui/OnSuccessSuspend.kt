/*
 * On success, it stops the loop, reports ModeThree with the loaded bean, and detaches this
 * monitor.
 */
package app.ui

internal suspend fun PublishStuckMonitor.`onSuccessSuspend`() {
    ToolsLog.i(PublishLog, "PublishStuckEventTrackingMonitor", "onSuccess")
    stopLoop()
    reportStuck(event = ModeThree(), bean = loadBean())
    PublishStuckMonitor.detachPublisher(this)
}
