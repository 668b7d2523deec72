/*
 * Opens a trace section, then feeds every event from the panel view model's flow into an effect
 * collector bound to this panel.
 */
package app.ui

import Y.EffectEventCollector

class ComposerFilterListObserveJob(private val panel: ComposerFilterPanel) {
    suspend fun run() {
        val stepName = "LiveComposerFilterListView@6589.observeViewModel\$1"
        TraceSection.begin(stepName)
        panel.viewModel.eventFlow.collect(EffectEventCollector(panel, 128))
    }
}
