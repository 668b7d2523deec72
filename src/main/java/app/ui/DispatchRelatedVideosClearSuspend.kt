/*
 * Clears the related-videos stream by emitting null into its flow, inside a named trace section.
 */
package app.ui

internal suspend fun dispatchRelatedVideosClearSuspend(viewModel: SmartSearchViewModel) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}6")
    viewModel.streamModel.relatedVideosFlow.emit(null)
    TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}6")
}
