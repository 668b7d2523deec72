/*
 * Finishes a seekbar drag: publishes the position, then clears seeking and stores it as progress.
 */
package app.ui

import android.widget.SeekBar

suspend fun PlayerOverlayBaseLayout.onPlayerSbStopTrackingTouch(seekBar: SeekBar?) {
    TraceLogger.begin("PlayerOverlayBaseLayout@52ac.onStopTrackingTouch$1")
    // Divides by 100, so bar progress 42 gives 0.42; a null bar gives 0.
    val progress = (seekBar?.progress ?: 0) / 100.0f
    playerChannel.seekProgressFlow.emit(progress)
    playerChannel.seeking.value = false
    playerChannel.progressState.value = progress
    TraceLogger.end("PlayerOverlayBaseLayout@52ac.onStopTrackingTouch$1")
}
