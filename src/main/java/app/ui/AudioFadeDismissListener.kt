/*
 * When a target becomes selected, this dismisses the panel with its state copied to fade-in as the
 * current type; releases are ignored.
 */
package app.ui

class AudioFadeDismissListener(val panel: AudioFadePanelScene) : NoOpEventListener() {

    override fun onTargetSelected(target: AnimTarget, selected: Boolean) {
        if (selected) {
            panel.dismissWith { it.copy(currentFadeType = FadeType2.FADE_IN) }
        }
    }

    override fun onTargetReleased(target: AnimTarget) {
        // no-op
    }
}
