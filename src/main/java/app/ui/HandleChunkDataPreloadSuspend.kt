/*
 * Applies a general visual-search response for title preload, then publishes it tagged as preload
 * together with the time elapsed since startTime.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

internal suspend fun handleChunkDataPreloadSuspend(
    operatorHandler: SmartSearchOperatorHandler,
    viewModel: SmartSearchViewModel,
    response: VisualSearchGeneralResponse,
    startTime: Long
) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.handleChunkData${'$'}6${'$'}1")
    // processGeneralResponse returns before the emit, so collectors of the flow receive the
    // response only after that call finishes.
    operatorHandler.processGeneralResponse(viewModel, response)
    viewModel.streamModel.generalResponseFlow.emit(
        VisualSearchGeneralResponseFlowData(
            requestType = "visual_smart_search_title_pre_load",
            duration = System.currentTimeMillis() - startTime,
            visualSearchGeneralResponse = response
        )
    )
    TraceSection.end("SmartSearchOperatorHandler@abb6.handleChunkData${'$'}6${'$'}1")
}
