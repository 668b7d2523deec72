/*
 * Resets related videos by emitting null into their flow, under a trace label distinct from the
 * clear function.
 */
package app.ui

internal suspend fun dispatchRelatedVideosResetSuspend(viewModel: SmartSearchViewModel) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}1")
    viewModel.streamModel.relatedVideosFlow.emit(null)
    TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction${'$'}1${'$'}1")
}
