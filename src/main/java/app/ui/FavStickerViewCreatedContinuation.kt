package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell

/**
 * Coroutine body launched from FavStickerPageCell.onItemViewCreated.
 * Collects the bottom padding flow of the emoji panel view model.
 */
class FavStickerViewCreatedContinuation(private val cell: FavStickerPageCell) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("FavStickerPageCell@1fba.onItemViewCreated\$3")
        val paddingVM: EmojiPanelBottomPaddingVM = cell.emojiPanelBottomPaddingVM
        // collect suspends until the flow completes; cancellation throws out of it, so the closing
        // trace call below is then skipped.
        paddingVM.bottomPaddingFlow.collect(ActionBarFlowCollector(cell, 84))
        TraceLogger.end("FavStickerPageCell@1fba.onItemViewCreated\$3")
    }
}
