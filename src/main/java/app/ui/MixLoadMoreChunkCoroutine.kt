/*
 * A shared flag picks the path for each call. When the flag is set, the call clears it, stamps the
 * perf monitor's request start time and launches a delayed task. It then drains every queued chunk
 * as a success and collects item ids for prefetching. When the flag is clear, the call drains the
 * chunks as failures and shows a toast for any error if the loader's cache flag is on.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs for each chunk received in BaseMixLoadMoreRepo.doLoadMoreChunkRequest: queues the chunk's
 * parsing and handles the parsed chunks in order.
 */
internal suspend fun mixLoadMoreChunkCoroutine(
    scope: CoroutineScope,
    chunkQueue: LinkedBlockingQueue<Deferred<LoadMoreChunk>>,
    isChunkFinished: BooleanHolder,
    searchReq: SearchTraceStats,
    loader: MixSearchLoader2,
    model: MixPageViewModel,
    replGson: n,
    context: Context,
    parseDataService: SearchBffParser,
    gson: n,
    requestHeaderParams: Map<String, Any?>
) {
    val traceKey = "BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest${'$'}1${'$'}2${'$'}1${'$'}onNext${'$'}1${'$'}1"
    TraceLogger.begin(traceKey)
    // Parsing starts at once in scope, but the queue holds the Deferreds in the order they were
    // added. Chunks are therefore consumed in arrival order, not in the order their parsing
    // finishes.
    chunkQueue.add(
        scope.async(block = BaseMixLoadMoreParseTask(parseDataService, gson, searchReq, requestHeaderParams))
    )
    // The flag is cleared first, so only one call takes this branch until something sets it again.
    if (isChunkFinished.element) {
        isChunkFinished.element = false
        MixLoadMorePerfMonitor.getMonitor(searchReq.hashCode())?.apply {
            requestStartTime = System.currentTimeMillis()
        }
        CoroutineScope(LoadMoreDispatcher).launch(block = MixChunkRequestDelay(searchReq))
        // Errors while handling these chunks are not caught here
        while (!chunkQueue.isEmpty()) {
            val deferred = chunkQueue.take()
            val loadMoreChunk = deferred.await()
            loader.handleLoadMoreResult(
                reqParamsMap = loadMoreChunk.reqParamsMap,
                bodyParamsMap = loadMoreChunk.bodyParams,
                aiSearchSSRResponse = loadMoreChunk.response,
                pageViewModel = model
            )
            loader.handleResponse(replGson, loadMoreChunk.response, searchReq, success = true)
            loadMoreChunk.response?.let { response ->
                val itemIds = ArrayList<String>().apply {
                    response.items.forEach {
                        it.cardData?.itemId?.let { itemId -> add(itemId) }
                    }
                }
                // Only the first item id is prefetched
                model.kitCache.addPageGroup(
                    itemIds.subList(0, minOf(itemIds.size, 1)),
                    NoOpSearchCallback(),
                    null
                )
            }
        }
    } else {
        // The queue already holds this call's own chunk. With size 1 it is drained here; with size
        // 2 or more the call returns and leaves every queued chunk in place.
        if (chunkQueue.size >= 2) {
            TraceLogger.end(traceKey)
            return
        }
        while (!chunkQueue.isEmpty()) {
            try {
                val deferred = chunkQueue.take()
                val loadMoreChunk = deferred.await()
                loader.handleLoadMoreResult(
                    reqParamsMap = loadMoreChunk.reqParamsMap,
                    bodyParamsMap = loadMoreChunk.bodyParams,
                    aiSearchSSRResponse = loadMoreChunk.response,
                    pageViewModel = model
                )
                loader.handleResponse(replGson, loadMoreChunk.response, searchReq, success = false)
            } catch (th: Throwable) {
                if (loader.flags.isCacheEnabled()) {
                    ViewUtils5.show(Toast.makeText(context, "mix load more parse date error~", 1))
                }
            }
        }
    }
    TraceLogger.end(traceKey)
}
