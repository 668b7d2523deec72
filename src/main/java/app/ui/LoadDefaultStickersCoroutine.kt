/*
 * Loads the view model's default stickers inside a named trace section, combining the two sticker
 * flows through a transform bound to the view model and collecting each combined result with that
 * view model's collector.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM

/**
 * Coroutine body of TypingRecommendationVM.loadDefaultStickers: combines the two sticker
 * sources and collects the result into the view model.
 */
class LoadDefaultStickersCoroutine(
    private val stickers: FlowSource3<List<StickerItem>>,
    private val stickerResult: FlowSource3<Result6<List<StickerItem>>>,
    private val viewModel: TypingRecommendationVM
) {
    suspend fun loadDefaultStickers() {
        TraceSection.begin("TypingRecommendationVM@7aaa.loadDefaultStickers\$1")
        val transform = LoadDefaultStickersContinuation(viewModel, null)
        val combined = CombinedFlow(stickers, stickerResult, transform)
        // The trace section stays open until collect returns, so it spans the whole collection.
        combined.collect(ActionBarFlowCollector(viewModel, 108))
        TraceSection.end("TypingRecommendationVM@7aaa.loadDefaultStickers\$1")
    }
}
