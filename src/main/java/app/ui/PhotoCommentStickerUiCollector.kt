/*
 * Passes each photo comment sticker UI data value from the view model to the assem's UI update,
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerAssem

class PhotoCommentStickerUiCollector(private val assem: PhotoCommentStickerAssem) {

    suspend fun collect() {
        TraceLogger.begin("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$3")

        val flow = assem.photoCommentStickerViewModel.photoCommentStickerUIData
        flow.collect { photoCommentStickerUIData ->
            assem.updateUiState(photoCommentStickerUIData)
        }

        // Reached only once the UI data flow completes.
        TraceLogger.end("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$3")
    }
}
