/*
 * Forwards item-state changes from a music item flow to the view holder, dropping consecutive
 * equal states, inside a named trace section. Collecting suspends until the flow completes, and
 * only then does the section close.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RecommendMusicItemLoadingCollector(
    val getRecommendMusicFlow: Flow<MusicItem>,
    val holder: RecommendMusicItemViewHolderV2,
) {
    suspend fun collect() {
        SectionTracer.beginSection("RecommendMusicItemViewHolderV2@a069.bindUiState\$1\$2")
        getRecommendMusicFlow.map { it.itemState }.distinctUntilChanged().collect { itemState ->
            holder.updateItemStateUI(itemState = itemState)
        }
        SectionTracer.endSection("RecommendMusicItemViewHolderV2@a069.bindUiState\$1\$2")
    }
}
