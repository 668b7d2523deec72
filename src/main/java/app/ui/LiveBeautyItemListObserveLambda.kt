/*
 * Opens a trace section, then feeds each value of the view model's state flow to an
 * EffectEventCollector bound to the list view.
 */
package app.ui

import Y.EffectEventCollector

class LiveBeautyItemListObserveLambda(private val view: LiveBeautyItemListView) {
    suspend fun run() {
        TraceSection.begin("LiveBeautyItemListView@64cb.observeViewModel$1")
        view.viewModel.stateFlow.collect(
            EffectEventCollector(view, 52)
        )
    }
}
