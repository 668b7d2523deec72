package app.ui

/**
 * Waits 500 ms, then shows the next tooltip if the toolbar API is missing or its toolbar is
 * visible.
 */
suspend fun showTooltipAfterDelay(manager: RecordTooltipManager) {
    TraceSection.begin("RecordTooltipLogicComponent@da38.onCreate\$1\$1")
    DelayHelper.delay(500L)
    val toolbarApi = manager.getToolbarApi()
    if (toolbarApi == null || toolbarApi.isVisible()) {
        manager.showNextTooltip()
    }
    TraceSection.end("RecordTooltipLogicComponent@da38.onCreate\$1\$1")
}
