/*
 * Sends the error state into the sticker view model's event channel, between a trace begin and
 * end.
 */
package app.ui

internal suspend fun LiveStickerDialogOpenCoroutine(view: LiveStickerDialogView) {
    TraceLogger.begin("LiveStickerDialogView@9284.onDialogOpen\$4")
    view.viewModel.eventChannel.send(ErrorEffectState.INSTANCE)
    TraceLogger.end("LiveStickerDialogView@9284.onDialogOpen\$4")
}
