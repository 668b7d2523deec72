/*
 * Feeds the sticker view model's event flow into a collector bound to the view, suspending while
 * collection lasts.
 */
package app.ui

import Y.EffectEventCollector

internal suspend fun LiveStickerObserveViewModelCoroutine(view: LiveStickerDialogView) {
    TraceLogger.begin("LiveStickerDialogView@9284.observeViewModel\$1")
    view.viewModel.eventFlow.collect(EffectEventCollector(view, 103))
}
