/*
 * Emits a clear request into the panel view model's event flow, wrapped in a named trace section.
 */
package app.ui

class ComposerFilterListInitJob(private val panel: ComposerFilterPanel) {
    suspend fun run() {
        val stepName = "LiveComposerFilterListView@6589.<init>\$1"
        TraceSection.begin(stepName)
        panel.viewModel.mutableEventFlow.emit(ClearRequestEvent)
        TraceSection.end(stepName)
    }
}
