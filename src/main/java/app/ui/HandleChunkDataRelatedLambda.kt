/*
 * Passes a related-videos response through the chunk processor, then emits it on the
 * related-videos flow, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

public class HandleChunkDataRelatedLambda(
   private val processor: ChunkDataProcessor,
   private val action: SmartSearchActionImpl,
   private val response: RelatedVideosDataResponse
) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.handleChunkData\$5\$1")
      processor.process(action, response)
      // The emit follows process, so collectors receive the response only after the processor has
      // handled it.
      action.streamModel.relatedVideosFlow.emit(response)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.handleChunkData\$5\$1")
   }
}
