/*
 * Pushes one received AiOverViewData chunk into the stream model's chunk flow, with the emit
 * placed between the begin and end calls of a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.AiOverViewData

internal class HandleChunkDataEmitter(
    private val action: SmartSearchActionImpl,
    private val data: AiOverViewData
) {
    suspend operator fun invoke() {
        TraceSection.begin("SmartSearchOperatorHandler@abb6.handleChunkData$7")
        val k = action.streamModel.chunkFlow
        k.emit(data)
        TraceSection.end("SmartSearchOperatorHandler@abb6.handleChunkData$7")
    }
}
