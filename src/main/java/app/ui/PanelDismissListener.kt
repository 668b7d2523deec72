/*
 * When the progress dismiss fires, closes the TTS panel with its playing state and dismiss source,
 * plus a progress-refresh callback.
 */
package app.ui

class PanelDismissListener(private val panelView: TTSPanelUIComponent) : ProgressDismissListener {
    override fun onDismiss() {
        this.panelView.closePanel(
            false,
            this.panelView.isPlaying,
            null,
            "",
            this.panelView.dismissSource
        ) { this.panelView.refreshProgress() }
    }
}
