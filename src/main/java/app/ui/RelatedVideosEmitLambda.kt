/*
 * Emits a related-videos response on relatedVideosResponseFlow, which is a separate flow from the
 * relatedVideosFlow used by the other related-videos lambdas.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

public class RelatedVideosEmitLambda(
   private val action: SmartSearchActionImpl,
   private val response: RelatedVideosDataResponse
) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$5\$1")
      // The response is emitted as received, with no processing before it.
      action.streamModel.relatedVideosResponseFlow.emit(response)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$5\$1")
   }
}
