/*
 * Forwards each save-to-local state from the view's flow to the view's update handler.
 */
package app.ui

class GuidePostingSaveLocalCollector(private val progressView: SaveLocalGuidePostingView) {
    suspend fun start() {
        progressView.saveToLocalStateFlow.collect { state ->
            progressView.onSaveStateUpdate(state)
        }
    }
}
