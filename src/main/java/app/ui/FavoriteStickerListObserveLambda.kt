/*
 * Feeds each value of the view model's event flow to an EffectEventCollector bound to this view.
 */
package app.ui

import Y.EffectEventCollector

class FavoriteStickerListObserveLambda(private val view: FavoriteStickerListView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@a8e0.observeViewModel$1")
        view.viewModel.eventFlow.collect(
            EffectEventCollector(view, 95)
        )
    }
}
