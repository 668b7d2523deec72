/*
 * Forwards the given AskTakoData unchanged to the stream model's result flow, between begin and
 * end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.AskTakoData

public class HandleChunkDataEmitLambda(
   private val action: SmartSearchActionImpl,
   private val data: AskTakoData
) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.handleChunkData\$3")
      // This is the same flow that HandleChunkDataEmitEmptyLambda feeds with a blank entry.
      action.streamModel.resultFlow.emit(data)
      TraceLogger.end("SmartSearchOperatorHandler@abb6.handleChunkData\$3")
   }
}
