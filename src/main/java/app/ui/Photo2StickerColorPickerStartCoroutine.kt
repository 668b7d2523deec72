/*
 * Forwards each outline color from the picker view model to the color receiver, collecting at the
 * STARTED lifecycle state.
 */
package app.ui

import androidx.lifecycle.Lifecycle

suspend fun Photo2StickerColorPickerScene.observePickerColor(colorReceiver: ColorReceiver) {
    TraceLogger.begin("Photo2StickerColorPickerScene@5d7b.onViewCreated\$3\$1\$1")
    collect(getViewModel(), Photo2StickerColorPickerViewModel::getOutlineColor, Lifecycle.State.STARTED) {
        colorReceiver.setSelectedColor(it)
    }
    TraceLogger.end("Photo2StickerColorPickerScene@5d7b.onViewCreated\$3\$1\$1")
}
