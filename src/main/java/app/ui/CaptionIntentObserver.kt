/*
 * Observes intent emissions and, when the editor was entered with the caption intent, opens the
 * caption panel and marks the editor state handled. If the sticker selection is already true, this
 * happens at once via the main thread; otherwise a PanelVisibilityObserver waits for the next
 * change.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class CaptionIntentObserver<T>(
    private val initIntent: InitIntent,
    private val panel: CaptionPanelController2,
    private val owner: EditorState,
    private val lifecycleOwner: LifecycleOwner
) : Observer<T> {
    override fun onChanged(value: T) {
        when (initIntent) {
            InitIntent.OPEN_EDITOR_PRO_CAPTION -> {
                val selectedLive = panel.stickerApi?.selectionState
                if (selectedLive != null && selectedLive.value == true) {
                    postOnMainThread(0L) {
                        panel.openCaptionPanel(null)
                        owner.handled = true
                    }
                    return
                }
                panel.stickerApi?.selectionState?.observe(
                    lifecycleOwner,
                    PanelVisibilityObserver(panel, owner)
                )
            }
            else -> return
        }
    }
}
