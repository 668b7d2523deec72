/*
 * Publishes a related-videos response's impression id to the impression-id flow, emitting an empty
 * string when the log payload or its id is null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

internal suspend fun dispatchRelatedVideosImprIdSuspend(
    viewModel: SmartSearchViewModel,
    dataResponse: RelatedVideosDataResponse
) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}3")
    viewModel.streamModel.imprIdFlow.emit(dataResponse.logPb?.imprId ?: "")
    TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}3")
}
