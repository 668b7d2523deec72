/*
 * Waits for the sticker selection state to become true, then opens the caption panel on the main
 * thread and marks the editor state handled.
 */
package app.ui

import androidx.lifecycle.Observer

class PanelVisibilityObserver(
    private val panel: CaptionPanelController2,
    private val owner: EditorState
) : Observer<Boolean?> {

    // An already set value is replayed on registration; that first delivery is ignored.
    private var skipNext = panel.stickerApi?.selectionState?.isInitialized == true

    override fun onChanged(isVisible: Boolean?) {
        if (skipNext) {
            skipNext = false
            return
        }
        if (isVisible == true) {
            postOnMainThread(0L) {
                panel.openCaptionPanel(null)
                owner.handled = true
            }
        }

        // Unregisters after the first non-skipped delivery, even when that value is false or null.
        panel.stickerApi?.selectionState?.removeObserver(this@PanelVisibilityObserver)
    }
}
