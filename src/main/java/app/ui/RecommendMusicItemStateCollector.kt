/*
 * Passes every music item the flow emits, with no deduplication, to the view holder together with
 * the view model for a full refresh, inside a named trace section that closes when the flow
 * completes.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.media.impl.viewmodel.RecommendMusicV2ViewModel
import kotlinx.coroutines.flow.Flow

class RecommendMusicItemStateCollector(
    val getRecommendMusicFlow: Flow<MusicItem>,
    val holder: RecommendMusicItemViewHolderV2,
    val viewModel: RecommendMusicV2ViewModel
) {
    suspend fun collect() {
        SectionTracer.beginSection("RecommendMusicItemViewHolderV2@a069.bindUiState\$1\$1")
        getRecommendMusicFlow.collect { musicItem ->
            holder.refreshViewUI(musicItem, viewModel)
        }
        SectionTracer.endSection("RecommendMusicItemViewHolderV2@a069.bindUiState\$1\$1")
    }
}
