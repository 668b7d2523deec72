package app.ui

/**
 * Listens to target selection in the editor session of a [CaptionFormatPanel].
 */
class CaptionFormatListener(
    val panel: CaptionFormatPanel
) : NoOpEventListener() {

    /**
     * Only selections with processUpRef set open the format scene; the canvas view is not used.
     */
    override fun onTargetSelected(canvasView: AnimTarget?, processUpRef: Boolean) {
        if (processUpRef) {
            panel.openScene { SCENE.FORMAT_CAPTION }
        }
    }

    /**
     * Releasing a target does nothing here.
     */
    override fun onTargetReleased(canvasView: AnimTarget?) {

    }
}
