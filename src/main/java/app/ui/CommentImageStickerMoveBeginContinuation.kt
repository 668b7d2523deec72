package app.ui

import kotlinx.coroutines.delay

/** Hides the bottom bar shortly after a text sticker starts moving. */
suspend fun CommentImageStickerMoveBeginContinuation(component: CommentImageEditComponent) {
    TraceLogger.begin(
        "CommentImageEditStickerTextComponent@2376.getStickerEventListener\$1\$onMoveBegin\$1")
    // Cancelling during this 100 ms wait leaves the bar shown and skips TraceLogger.end.
    delay(100L)
    component.bottomBarApi?.hide()
    TraceLogger.end(
        "CommentImageEditStickerTextComponent@2376.getStickerEventListener\$1\$onMoveBegin\$1")
}
