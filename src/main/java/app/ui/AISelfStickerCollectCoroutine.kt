package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell

// Coroutine body launched by AISelfStickerPageCell.onItemViewCreated
// Collects the cell's flow with ActionBarFlowCollector case 71
suspend fun AISelfStickerCollectCoroutine(cell: AISelfStickerPageCell) {
    // Suspends while the flow runs; unlike the padding collector, failures propagate to the
    // caller.
    cell.uiState.collect(ActionBarFlowCollector(cell, 71))
}
