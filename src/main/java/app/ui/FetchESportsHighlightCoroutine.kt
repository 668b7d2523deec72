/*
 * Loads e-sports highlights for a channel and event, then feeds the results to the card's view
 * model. A cold flow first emits a loading state, then either the mapped response or a failed
 * state. Each state is paired with a score. XTabStateCollector consumes each state for the view
 * model. The call suspends until the flow completes, and the trace begin and end calls bracket the
 * whole load.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XtabESportshighlightCardVM
import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi
import kotlinx.coroutines.flow.flow

suspend fun XtabESportshighlightCardVM.fetchESportsHighlight(channelId: String, esportId: String) {
    TraceLogger.begin("XtabESportshighlightCardVM@b0b1.fetchESportsHighlight\$1")
    val vm = this
    val repository = vm.repository

    flow {
        TraceLogger.begin("XtabESportsHighlightsRepository@ce76.fetchESportsHighlight\$1")
        try {
            emit(ESportsHighlightUiState(isLoading = true) to 0L)
            // Nothing runs until collect below.
            val response = (repository.lazyMapper.value as GameLivePartnershipRetrofitApi).getEsportsHighlightVideos(channelId, esportId, 0, 0).await()
            val data = response.data
            val items = repository.toItems(data?.items)
            // A missing body gives an empty item list and a score of 0.
            val score = data?.score ?: 0L
            emit(ESportsHighlightUiState(
                highlightItems = items,
                isHighlightEmpty = items.isEmpty(),
                isFailed = response.statusCode != 0,
                isLoading = false,
                isLoadMore = false,
                esportsInfo = data?.esportsInfo
            ) to score)
        } catch (e: Exception) {
            Logger.error("XtabESportsHighlightsRepository", "fetchESportsHighlight error", e)
            // The default empty list makes isHighlightEmpty true alongside the failure.
            emit(ESportsHighlightUiState(isFailed = true) to 0L)
        }
        TraceLogger.end("XtabESportsHighlightsRepository@ce76.fetchESportsHighlight\$1")
    }.collect(XTabStateCollector(vm))
    TraceLogger.end("XtabESportshighlightCardVM@b0b1.fetchESportsHighlight\$1")
}
