/*
 * Marks the fetch stage and builds a fetch flow from the board effect holder that runs on the IO
 * dispatcher. It chains that flow into a download task and collects the results, which reach
 * callback through the collector.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.lambda.PcsBoardEffectFetchAndDownloadFlowCollector
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class FetchAndDownloadJob(
    private val boardManager: BoardManager,
    private val owner: LifecycleOwner,
    private val callback: Function2<Int, LiveEffect, Unit>
) {
    suspend fun run() {
        TraceSection.begin("PCSBoardEffectService@8a7a.fetchAndDownload$1")
        EventBus4.markResourceStage(FetchStage, null)
        val holder = boardManager.boardEffectLazy.value as BoardReleaseHolder
        val coroutine = PcsBoardEffectFetchCoroutine(holder, null)
        val upstream = FlowUtils2.flowOn(ConversationData(coroutine), Dispatchers2.io)
        val task = FetchAndDownloadTask(callback, null)
        val flow = ChannelFlowWrapper(task, upstream, 1)
        val collector = PcsBoardEffectFetchAndDownloadFlowCollector(callback, 72)
        // Collecting suspends until the flow completes, so the trace section covers the whole
        // fetch and download.
        flow.collect(collector)
        TraceSection.end("PCSBoardEffectService@8a7a.fetchAndDownload$1")
    }
}
