/*
 * Sends the idle state into the beauty model's event channel under this trace label. The end mark
 * follows the send.
 */
package app.ui

internal suspend fun LiveEnhanceDialogOpenStepTwoCoroutine(panel: BeautyPanel) {
    TraceLogger.begin("LiveEnhanceDialogView@b7ae.onDialogOpen\$7\$2")
    panel.beautyModel.eventChannel.send(IdleEffectState.INSTANCE)
    TraceLogger.end("LiveEnhanceDialogView@b7ae.onDialogOpen\$7\$2")
}
