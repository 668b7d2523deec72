/*
 * Pushes a clear request onto the panel view model's mutable event flow between trace begin and
 * end calls.
 */
package app.ui

class ComposerFilterListOpenJob(private val panel: ComposerFilterPanel) {
    suspend fun run() {
        val stepName = "LiveComposerFilterListView@6589.onDialogOpen\$1"
        TraceSection.begin(stepName)
        panel.viewModel.mutableEventFlow.emit(ClearRequestEvent)
        TraceSection.end(stepName)
    }
}
