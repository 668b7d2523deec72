package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import kotlin.jvm.internal.AFwS288S0000000_11

class FeedVideoAssemRegisterAction(
    val assembler: Assembler,
    val assem: FeedVideoAssem
) : Function0<Unit> {
    override fun invoke() {
        val videoAssem = assem
        val asm = assembler
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, ContentClassificationMaskBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, FeedVideoAssemInitializer(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, ReportMaskBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, PhotosensitiveMaskBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, GeneralMaskBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, StopAutoPlayOverlayBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, EmojiAnimBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, LongPressEmojiAnimBinder(videoAssem))
        asm.addConfig<FeedVideoAssem, AssemViewModel>(videoAssem, LongPressDiggBinder(videoAssem))
        asm.applyConfig<FeedVideoAssem, AssemViewModel>(videoAssem, FeedLayoutBinder(videoAssem))
        asm.applyConfig<FeedVideoAssem, AssemViewModel>(videoAssem, FeedPlayerBinder(videoAssem))

        SubscribeHelper.selectSubscribeDefault<AssemViewModel, AssemViewModel, OnHolderResumeEventProperty>(
            videoAssem,
            videoAssem.videoViewModel.value as AssemViewModel,
            OnHolderResumeEventProperty.instance,
            null,
            VideoMaskInitializer(),
            0x6
        )
        SubscribeHelper.selectSubscribeDefault<AssemViewModel, AssemViewModel, OnPageSelectedEventProperty>(
            videoAssem,
            videoAssem.videoViewModel.value as AssemViewModel,
            OnPageSelectedEventProperty.instance,
            null,
            AFwS288S0000000_11.`get$arr$`(279),
            0x6
        )
        return Unit
    }
}
