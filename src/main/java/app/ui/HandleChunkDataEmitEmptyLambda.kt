/*
 * Emits an AskTakoData with null and empty fields on the stream model's result flow, inside one
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.AskTakoData

public class HandleChunkDataEmitEmptyLambda(private val action: SmartSearchActionImpl) {
   public suspend fun run() {
      TraceLogger.begin("SmartSearchOperatorHandler@abb6.handleChunkData\$4")
      // The end marker is traced only after this suspending emit returns.
      action.streamModel.resultFlow.emit(AskTakoData(null, "", "", null, null))
      TraceLogger.end("SmartSearchOperatorHandler@abb6.handleChunkData\$4")
   }
}
