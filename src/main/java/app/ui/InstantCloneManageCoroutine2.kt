/*
 * Checks the clone-round limit on the background dispatcher, hides loading, then notifies the
 * callback or hides the panel.
 */
package app.ui

suspend fun instantCloneManageCoroutine2(panel: TtsPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.initInstantCloneManage$1$1$1")
    val cloneRound = ContextSwitcher.runOn(CoroutineDispatchers.background) { checkIfInCloneRoundLimit() }.toInt()
    MainThreadRunner.run(panel::hideLoading)
    // A result of 0 calls onPanelShown only if a callback is set; any other value hides the panel.
    if (cloneRound == 0) {
        panel.callback?.onPanelShown()
    } else {
        panel.hidePanel()
    }
    TraceLogger.end("TTSPanelColumnView@49d6.initInstantCloneManage$1$1$1")
}
