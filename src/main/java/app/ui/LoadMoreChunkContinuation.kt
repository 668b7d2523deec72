/*
 * Queues each load-more chunk's parse as a Deferred and drains the queue in FIFO order. Results
 * therefore reach the loader in arrival order even when the parses finish out of order.
 * runningFlag chooses the path. The call that finds it true clears it, records the request start
 * time, launches the request-delay task and drains every chunk, also passing the first item id of
 * each response to the view model's kit view cache. Later calls drain only while fewer than two
 * chunks are pending.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import java.util.concurrent.LinkedBlockingQueue

/**
 * Body started from the load-more onNext callback: parses the chunk in the background,
 * queues the pending result and drains the queue in arrival order.
 */
suspend fun CoroutineContextHolder.runLoadMoreChunks(
    queue: LinkedBlockingQueue<Deferred<LoadMoreChunk>>,
    runningFlag: BooleanHolder,
    pageInfo: SearchTraceStats,
    loader: MixSearchLoadMoreLoader,
    viewModel: MixPageViewModel,
    context: Context,
    converter: SearchBffParser,
    jsonElement: n,
    extras: Map<String, Any>,
) {
    // The parse starts at once and runs concurrently; only its Deferred goes into the queue.
    val result = async(
        block = SearchLoadMoreParseTask(
            converter = converter,
            jsonElement = jsonElement,
            pageInfo = pageInfo,
            extras = extras,
        ),
    )
    queue.add(result)

    if (runningFlag.element) {
        runningFlag.element = false

        MixLoadMorePerfMonitor.get(pageInfo.hashCode())
            ?.requestStartTime = System.currentTimeMillis()

        createScope(PlatformTaskManager.taskScope).launch(
            block = SearchChunkRequestDelay(pageInfo = pageInfo),
        )

        while (queue.isNotEmpty()) {
            // await suspends until this chunk's parse finishes, so a slow earlier chunk holds back
            // the later ones. An exception from the parse is rethrown here, and this loop has no
            // catch.
            val chunk = queue.take().await()
            loader.registerTiming(
                requestId = chunk.reqParamsMap,
                bffPreload = chunk.extraParam,
                chunkResult = chunk.response,
                ecViewModel = viewModel,
            )
            chunk.response?.also { resp ->
                val vm = viewModel.getKitViewCache()
                // take(1) keeps at most the first item id of each response.
                vm.addPageGroup(
                    itemIds = resp.items.mapNotNull { it.cardData?.itemId }
                        .take(1),
                    apply = {},
                    groupName = null,
                )
            }
        }
        return
    }

    // Only drain here while fewer than two chunks are pending.
    if (queue.size < 2) {
        while (queue.isNotEmpty()) {
            try {
                val chunk = queue.take().await()
                loader.registerTiming(
                    requestId = chunk.reqParamsMap,
                    bffPreload = chunk.extraParam,
                    chunkResult = chunk.response,
                    ecViewModel = viewModel,
                )
            } catch (e: Throwable) {
                // A failure is caught for each chunk, so the chunks still queued keep draining.
                // The toast appears only when the search view model allows it.
                if (loader.searchVm.shouldShowErrorToast()) {
                    Toast.makeText(context, "mix load more parse date error~", Toast.LENGTH_LONG)
                        .showToast()
                }
            }
        }
    }
}
