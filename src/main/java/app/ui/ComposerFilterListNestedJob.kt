/*
 * Sends a clear request event to the panel's view model, bracketed by matching trace begin and end
 * calls.
 */
package app.ui

class ComposerFilterListNestedJob(private val panel: ComposerFilterPanel) {
    suspend fun run() {
        val stepName = "LiveComposerFilterListView@6589.<init>\$2\$1"
        TraceSection.begin(stepName)
        panel.viewModel.mutableEventFlow.emit(ClearRequestEvent)
        TraceSection.end(stepName)
    }
}
