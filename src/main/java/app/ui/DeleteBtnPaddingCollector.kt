/*
 * Collects the emoji panel view model's bottom-padding flow into an ActionBarFlowCollector tied to
 * the page cell, between begin and end trace markers.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2

/**
 * Collects the emoji panel's bottom padding state for the delete button.
 */
class DeleteBtnPaddingCollector(
    private val botPaddingVMLazy: AssemVMLazy<EmojiPanelBotPaddingVMState, EmojiPanelBottomPaddingVM>,
    private val emojiPageCell: SystemSmallEmojiPageCellV2
) {
    suspend fun collectBotPadding() {
        val traceId = "SystemSmallEmojiPageCellV2@b405.initDeleteBtn\$3\$1"
        begin(traceId)
        val botPadding = botPaddingVMLazy.value.botPaddingState
        val collector = ActionBarFlowCollector(emojiPageCell, 134)
        // collect suspends until the flow completes, so end runs only afterwards and is skipped if
        // collection throws or is cancelled.
        botPadding.collect(collector)
        end(traceId)
    }
}
