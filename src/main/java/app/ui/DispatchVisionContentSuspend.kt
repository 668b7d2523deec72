/*
 * Applies a general visual-search response for a selected title entity, then publishes it with its
 * elapsed time to the general-response flow.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

internal suspend fun dispatchVisionContentSuspend(
    operatorHandler: SmartSearchOperatorHandler,
    viewModel: SmartSearchViewModel,
    response: VisualSearchGeneralResponse,
    startTime: Long
) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction${'$'}1${'$'}1${'$'}1")
    operatorHandler.processGeneralResponse(viewModel, response)
    viewModel.streamModel.generalResponseFlow.emit(
        VisualSearchGeneralResponseFlowData(
            requestType = "visual_smart_search_title_entity_selected",
            duration = System.currentTimeMillis() - startTime,
            visualSearchGeneralResponse = response
        )
    )
    TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchVisionContentAction${'$'}1${'$'}1${'$'}1")
}
