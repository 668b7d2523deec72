package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2

/**
 * Collects the emoji panel's bottom padding state once the item view is created.
 */
class ItemViewCreatedCollector(
    private val emojiPageCell: SystemSmallEmojiPageCellV2
) {
    /**
     * Same pattern as the delete-button collector, but it uses the cell's own bottomPaddingVMLazy.
     * The trace ends only once collection returns.
     */
    suspend fun collectBotPadding() {
        val traceId = "SystemSmallEmojiPageCellV2@b405.onItemViewCreated\$7"
        begin(traceId)
        val botPadding = emojiPageCell.bottomPaddingVMLazy.value.botPaddingState
        val collector = ActionBarFlowCollector(emojiPageCell, 83)
        botPadding.collect(collector)
        end(traceId)
    }
}
