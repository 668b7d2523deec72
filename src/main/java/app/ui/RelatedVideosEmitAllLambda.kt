/*
 * Emits a related-videos response on relatedVideosFlow, the flow that HandleChunkDataRelatedLambda
 * feeds, but runs no processor first.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

public class RelatedVideosEmitAllLambda(
   private val action: SmartSearchActionImpl,
   private val response: RelatedVideosDataResponse
) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$4\$1")
      // This targets relatedVideosFlow, not the relatedVideosResponseFlow that
      // RelatedVideosEmitLambda writes to.
      action.streamModel.relatedVideosFlow.emit(response)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$4\$1")
   }
}
