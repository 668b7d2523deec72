/*
 * Forwards each outline color from this scene's view model to the receiver; the closing trace runs
 * only once collect returns.
 */
package app.ui

import androidx.lifecycle.Lifecycle

suspend fun Photo2StickerOutlineScene.observeOutlineColor(colorReceiver: ColorReceiver) {
    TraceLogger.begin("Photo2StickerOutlineScene@f024.onViewCreated\$8\$1\$1")
    collect(getViewModel(), Photo2StickerOutlineViewModel::getOutlineColor, Lifecycle.State.STARTED) {
        colorReceiver.setSelectedColor(it)
    }
    TraceLogger.end("Photo2StickerOutlineScene@f024.onViewCreated\$8\$1\$1")
}
