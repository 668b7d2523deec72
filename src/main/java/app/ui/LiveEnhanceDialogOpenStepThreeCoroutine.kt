/*
 * Sends the idle state into the beauty model's event channel, between a trace begin and end.
 */
package app.ui

internal suspend fun LiveEnhanceDialogOpenStepThreeCoroutine(panel: BeautyPanel) {
    TraceLogger.begin("LiveEnhanceDialogView@b7ae.onDialogOpen\$6")
    panel.beautyModel.eventChannel.send(IdleEffectState.INSTANCE)
    TraceLogger.end("LiveEnhanceDialogView@b7ae.onDialogOpen\$6")
}
