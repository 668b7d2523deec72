package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentStickerBindContinuation(private val detailData: CommentStickerDetailUIData, private val cardView: StickerSetCardView) {

    suspend fun run() {
        TraceLogger.begin("CommentStickerDetailView@2dcc.bind\$5")
        // Throws if no load task is set; the text loads on the caller's dispatcher before
        // switching threads.
        val text = detailData.textConfig.loadTextTask!!.invoke()
        // The loaded text is applied to the view on the main thread
        withContext(Dispatchers.Main) {
            CommentStickerTextBind(cardView, text).invoke()
        }
        TraceLogger.end("CommentStickerDetailView@2dcc.bind\$5")
    }
}
