/*
 * Opens a trace section, then hands each value of the selector view model's event flow to an
 * EffectEventCollector bound to this view.
 */
package app.ui

import Y.EffectEventCollector

class FavoriteStickerSingleSelectorObserveLambda(private val view: FavoriteStickerSingleSelectorView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@cd73.observeViewModel$1")
        view.viewModel.eventFlow.collect(
            EffectEventCollector(view, 56)
        )
    }
}
