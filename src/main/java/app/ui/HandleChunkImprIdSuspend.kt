/*
 * Publishes a smart-search response's impression id to both the general and chunk impression-id
 * flows, using an empty string when no id is present.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchResponse

internal suspend fun handleChunkImprIdSuspend(
    viewModel: SmartSearchViewModel,
    response: SmartSearchResponse
) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.handleChunkData${'$'}1")
    viewModel.streamModel.imprIdFlow.emit(response.logPb?.imprId ?: "")
    viewModel.streamModel.chunkImprIdFlow.emit(response.logPb?.imprId ?: "")
    TraceSection.end("SmartSearchOperatorHandler@abb6.handleChunkData${'$'}1")
}
