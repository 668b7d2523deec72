/*
 * Forwards each save-to-local state from the progress view's flow to its update handler.
 */
package app.ui

class MoreOptionsSaveLocalCollector(private val progressView: SaveToLocalProgressView) {
    suspend fun start() {
        progressView.saveToLocalStateFlow.collect { state ->
            progressView.onSaveStateUpdate(state)
        }
    }
}
