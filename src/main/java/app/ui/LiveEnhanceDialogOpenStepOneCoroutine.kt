/*
 * Sends the idle state into the filter model's event channel, between a trace begin and end.
 */
package app.ui

internal suspend fun LiveEnhanceDialogOpenStepOneCoroutine(panel: BeautyPanel) {
    TraceLogger.begin("LiveEnhanceDialogView@b7ae.onDialogOpen\$7\$1")
    panel.filterModel.eventChannel.send(IdleEffectState.INSTANCE)
    TraceLogger.end("LiveEnhanceDialogView@b7ae.onDialogOpen\$7\$1")
}
