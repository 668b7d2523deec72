/*
 * Listener that runs once: when the player is ready it unregisters itself, marks the crop panel
 * closed and, if the player has crop values, stores them as crop state on a new thread.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.crop.VideoCropService
import kotlin.concurrent.thread

class CropPlayerListener(
    private val service: VideoCropService,
    private val editorContext: EditorContext,
) : CompleteListener {
    override fun onPlayerReady() {
        editorContext.player.removeListener(this)
        service.isCropPanelShowing = false
        val cropValues = editorContext.player.cropValues
        if (cropValues != null) {
            thread { editorContext.stateStore.setState(VideoCropState::class, VideoCropState(cropValues)) }
        }
    }
}
