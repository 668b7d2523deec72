/*
 * Switches to the main thread to run RecommendWordsPostContinuation with the result holder,
 * between trace markers; withContext suspends until it finishes, so the end marker follows it.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun postRecommendWords(
    source: PropPanelViewModel,
    resultHolder: FetchResult7<RecommendSearchWordsResponse>,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.postRecommendWords\$1")
    withContext(Dispatchers.Main) {
        RecommendWordsPostContinuation(source, resultHolder)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.postRecommendWords\$1")
}
