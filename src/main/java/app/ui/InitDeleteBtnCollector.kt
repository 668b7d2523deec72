package app.ui

import Y.FlowEmitter
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM

class InitDeleteBtnCollector(
    private val vmLazy: AssemVMLazy<EmojiPanelBotPaddingVMState, EmojiPanelBottomPaddingVM>,
    private val panelView: StickerPanelView5
) {

    // The bottom padding flow never completes, so collect does not return normally.
    public suspend fun collectBotPadding() {
        TraceSection.begin("StickerGridPageWithinPowerCell@1408.initDeleteBtn\$3\$1")
        // Suspends until the calling coroutine is cancelled, so cancel that coroutine to stop
        // updating the panel.
        vmLazy.value.botPadding.collect(FlowEmitter(panelView, 57))
    }
}
