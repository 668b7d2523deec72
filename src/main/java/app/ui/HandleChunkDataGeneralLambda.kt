/*
 * Runs the chunk processor on a general visual-search response, then emits that response on the
 * loading flow, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

public class HandleChunkDataGeneralLambda(
   private val processor: ChunkDataProcessor,
   private val action: SmartSearchActionImpl,
   private val response: VisualSearchGeneralResponse
) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.handleChunkData\$2\$1")
      processor.process(action, response)
      // The emit comes after process, so loading-flow collectors get the response only once the
      // processor has handled it.
      action.streamModel.loadingFlow.emit(response)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.handleChunkData\$2\$1")
   }
}
