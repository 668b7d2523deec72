/*
 * Runs the clone-round check under a 10-second limit.
 */
package app.ui

suspend fun initInstantCloneCoroutine(panel: TtsPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.initInstantCloneManage$1$1")
    try {
        TimeoutHelper.withTimeout(10000L) { instantCloneManageCoroutine2(panel) }
    } finally {
        MainThreadRunner.run(panel::hideLoading)
        TraceLogger.end("TTSPanelColumnView@49d6.initInstantCloneManage$1$1")
    }
}
