package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell

// Coroutine body from AISelfStickerPageCell.onItemViewCreated
// Collects the emoji panel bottom padding flow (ActionBarFlowCollector case 70)
suspend fun AISelfStickerBottomPaddingCoroutine(cell: AISelfStickerPageCell) {
    // Any exception from collection stops here instead of propagating; the error text is built but
    // not reported.
    try {
        cell.emojiPanelBottomPaddingVm.paddingState.collect(ActionBarFlowCollector(cell, 70))
    } catch (e: Exception) {
        // Message is built but not logged
        "collect bot padding error: $e"
    }
}
