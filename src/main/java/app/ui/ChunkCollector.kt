/*
 * Turns each event of a chunked mall page stream into a parse result and hands it back through a
 * callback posted to the controller's handler. The first chunk is parsed on its own, and its DTO
 * and page are kept in shared boxes. The page is then bound, optionally merge-rendered and
 * announced as the first chunk. The second chunk is merged into that stored DTO, so it depends on
 * the first chunk having been handled earlier by the same collector. Both chunk paths refresh the
 * shared request id and item count from the selected tab, while parsed results, stream failures
 * and thrown exceptions all land in fetchResult.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallChunkImageOpt
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkConfig
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Collects the chunked mix-mall page stream: parses each chunk, records log ids, request ids and
 * timing metrics, and posts the parsed result to [callback] on the controller's handler.
 */
internal class ChunkCollector(
    private val scope: ParentScope,
    private val request: MixMallRequest,
    private val repository: MallFeedController,
    private val pageParser: MixMallPageParser,
    private val context: MixMallContext?,
    private val pageDto: ValueBox<ECMixMallPageDTO?>,
    private val pageResult: ValueBox<MixMallPage?>,
    private val errorMessage: ValueBox<String?>,
    private val loadType: ChunkState,
    private val fetchResult: ValueBox<ChunkResult?>,
    private val firstFetchFlag: BooleanBox,
    private val requestId: ValueBox<String>,
    private val itemCount: ValueBox<Int?>,
    private val callback: (ChunkResult) -> Unit
) : FlowCollector<MixMallChunkState> {

    /**
     * Each event updates the shared boxes passed in the constructor; they are how the caller
     * observes the outcome besides the callback.
     */
    override suspend fun emit(value: MixMallChunkState) {
        // Any throwable raised by the branches is caught here and stored as a PageError prefixed
        // with "chunk collect data error:", so emit does not rethrow into the flow.
        runCatching {
            // These are unchecked casts; a lazy value of another type throws ClassCastException,
            // which ends up as a collect error.
            val chunkV2Enabled = ChunkFlagSetting.lazyValue.value as Boolean
            val imageOptConfig = EcMixMallChunkImageOpt.configLazy.value as EcMixMallChunkImageOpt.EcMixMallChunkImageOptConfig
            // Each image option counts as on only when its config value is exactly 1; 0 or 2 both
            // leave it off.
            val chunk1ImageOpt = imageOptConfig.chunk1Image == 1
            val chunk2ImageOpt = imageOptConfig.chunk2Image == 1
            val pdpImageOpt = imageOptConfig.pdp == 1
            when (value.type) {
                ChunkEventType.FIRST_CHUNK -> {
                    // Timing marks are recorded only for requests whose source is "first_fetch".
                    if (request.source == "first_fetch") {
                        repository.viewModel.metrics.firstFetchTime = System.currentTimeMillis()
                    }
                    // Kept as a var because it may be replaced by the log id found in item extras
                    // below.
                    var logId = value.response?.logId
                    val rawLogId = logId
                    // The response's log id is stored only when it is non-null and a context
                    // exists.
                    if (rawLogId != null && context != null) {
                        context.extraConfig()?.put(
                            "log_id",
                            rawLogId,
                            StorageScope.NATIVE,
                            StorageOptions.defaultOptions()
                        )
                    }
                    // The first chunk is always parsed as REFRESH, whatever loadType holds.
                    val result = pageParser.parse(value.response, request, ChunkState.REFRESH, ChunkType.FIRST_CHUNK)
                    if (request.source == "first_fetch") {
                        repository.viewModel.metrics.firstParseTime = System.currentTimeMillis()
                    }
                    // Selected tab index; falls back to 0 when any link of the chain is null.
                    val cycleIndex = context?.pageHost()?.currentPage()?.tabItem()?.selectedIndex ?: 0
                    val page: MixMallPage?
                    if (result is PageSuccess) {
                        // The SECOND_CHUNK branch merges into this DTO and copies from this page,
                        // so both must be set before the second chunk arrives.
                        pageDto.element = result.dto
                        pageResult.element = result.page
                        page = result.page
                        page.traceId = request.traceId
                        page.body?.items?.forEach { item ->
                            if (item is LynxItemVo) {
                                // elementAtOrNull yields null for an out-of-range index, so such
                                // an item is skipped rather than throwing.
                                ListUtils.elementAtOrNull(item.firstChunkIndex, item.sections)?.chunk =
                                    ChunkType.FIRST_CHUNK.value
                                val targetItems = ListUtils.elementAtOrNull(cycleIndex, item.sections)?.items
                                val extra = targetItems?.let { ListUtils.firstOrNull(it) }?.extra
                                // Fall back to the log id carried by the first item of the selected tab.
                                if (TextUtils.isEmpty(logId)) {
                                    val extraLogId = extra?.get("log_id") as? String ?: ""
                                    logId = extraLogId
                                    context?.extraConfig()?.put(
                                        "log_id",
                                        extraLogId,
                                        StorageScope.NATIVE,
                                        StorageOptions.defaultOptions()
                                    )
                                }
                                // Overwritten for each Lynx item, so the last one wins. A missing
                                // request id gives "", and a missing tab gives an item count of
                                // -1.
                                requestId.element = extra?.get("request_id") as? String ?: ""
                                itemCount.element = targetItems?.size ?: -1
                            }
                        }
                        // Prefetch is launched on the chunk dispatcher and not awaited; emit
                        // continues immediately.
                        repository.viewModel.launch(MallDispatchers.chunkDispatcher) {
                            repository.prefetchFirstChunk(chunk1ImageOpt, result, request)
                        }
                    } else {
                        // Results that are neither success nor PageError leave errorMessage
                        // unchanged.
                        if (result is PageError) {
                            errorMessage.element = result.message
                        }
                        page = null
                    }
                    // Binding runs on failure too, with a null page.
                    if (context != null) {
                        repository.bindPage(page, request, context)
                    }
                    if (result is PageSuccess) {
                        if (MixMallChunkSettings.config.adaptMergeRender == 1) {
                            repository.awaitMergeRender(loadType, request, result, context)
                        }
                        // firstChunkDelivered is set only when the first-chunk notification
                        // actually fires.
                        if (repository.shouldNotifyFirstChunk(loadType, request)) {
                            context?.pageHost()?.onFirstChunk(
                                FirstChunkEvent(result.page, result.response, request, false)
                            )
                            request.firstChunkDelivered = true
                        }
                    }
                    fetchResult.element = result
                    val dispatchTime = System.currentTimeMillis()
                    // Both marks take the same clock reading, and only when high priority is 1 and
                    // the parse succeeded.
                    if (MixMallChunkSettings.config.chunk2HighPriority == 1 && result is PageSuccess) {
                        repository.chunk1Mark = MallClock.now()
                        repository.chunk2Mark = MallClock.now()
                    }
                    // dispatchTime is read before the callback is handed to the handler, so it
                    // marks dispatch rather than execution.
                    ViewUtils2.runOnHandler(repository.handler, Runnable { callback(result) })
                    // Metrics are looked up by trace id and chunk value; when none exist, nothing
                    // is recorded.
                    ChunkMetrics.find(request.traceId, ChunkType.FIRST_CHUNK.value)?.dispatchTime = dispatchTime
                }

                ChunkEventType.SECOND_CHUNK -> {
                    val chunkRaw = value.response?.data
                    val secondResult: ChunkResult = if (chunkRaw != null) {
                        // The second chunk is merged into the first chunk's DTO before parsing.
                        val mergedDto = pageDto.element?.mergeChunk(chunkRaw, chunkRaw.chunkName)
                        val rawResponse = value.response
                        // Without a stored first-chunk DTO or a response, the parser is given
                        // null.
                        val responseToParse = if (mergedDto != null && rawResponse != null) {
                            ChunkResponse.withData(rawResponse, mergedDto)
                        } else {
                            null
                        }
                        val parsed = pageParser.parse(responseToParse, request, ChunkState.REFRESH, ChunkType.SECOND_CHUNK)
                        // The new page pulls state from the cached first-chunk page.
                        if (parsed is PageSuccess) {
                            pageResult.element?.let { cachedPage ->
                                parsed.page.mergeFrom(cachedPage)
                            }
                        }
                        parsed
                    } else {
                        // An absent data payload becomes an error result without calling the
                        // parser.
                        PageError(
                            "chunk response data error: raw response empty",
                            ChunkType.SECOND_CHUNK
                        )
                    }
                    val decisionCfg = context?.pageHost()?.currentPage()?.tabItem()
                    val cycleIndex = decisionCfg?.selectedIndex ?: 0
                    // Deferred so that rendering can start either immediately or after the
                    // first-refresh wait, depending on the priority setting.
                    val dispatchSecondChunk: () -> Unit = {
                        repository.renderSecondChunk(
                            secondResult,
                            chunkV2Enabled,
                            chunk2ImageOpt,
                            pdpImageOpt,
                            pageResult,
                            request
                        )
                    }
                    if (secondResult is PageSuccess) {
                        // firstFetchFlag is set only by a successful second chunk.
                        firstFetchFlag.element = true
                        repository.mergeSecondChunk(loadType, request, secondResult)
                        val pageResultPre = secondResult.page
                        pageResultPre.traceId = request.traceId
                        pageResultPre.body?.items?.forEach { item ->
                            if (item is LynxItemVo) {
                                val targetItems = ListUtils.elementAtOrNull(cycleIndex, item.sections)?.items
                                val extra = targetItems?.let { ListUtils.firstOrNull(it) }?.extra
                                requestId.element = extra?.get("request_id") as? String ?: ""
                                itemCount.element = targetItems?.size ?: -1
                            }
                        }

                        // With normal priority, rendering is launched right away. With high
                        // priority, it is launched only after the bounded wait further down.
                        if (MixMallChunkSettings.config.chunk2HighPriority != 1) {
                            repository.viewModel.launch(MallDispatchers.chunkDispatcher) {
                                dispatchSecondChunk()
                            }
                        }
                    } else if (secondResult is PageError) {
                        // As with the first chunk, other non-success results leave errorMessage
                        // untouched.
                        errorMessage.element = secondResult.message
                    }
                    fetchResult.element = secondResult
                    // Stays -1 in the metrics whenever no wait took place.
                    var awaitStartTime = -1L
                    val dispatchTime: Long
                    val chunkConfig: EcMixMallChunkConfig = MixMallChunkSettings.config
                    // High priority applies only to a successful parse; errors always take the
                    // plain post path.
                    if (chunkConfig.chunk2HighPriority == 1 && secondResult is PageSuccess) {
                        awaitStartTime = System.currentTimeMillis()
                        val awaitTimeout = chunkConfig.chunk2AwaitTimeout
                        // Give the first refresh a bounded head start before the second chunk is dispatched.
                        try {
                            // Suspends this collector until the first refresh completes or the
                            // timeout expires, which also holds back the next stream event.
                            withTimeout(awaitTimeout) {
                                repository.awaitFirstRefresh()
                            }
                            ViewUtils2.runOnHandler(repository.handler, Runnable { callback(secondResult) })
                        } catch (e: TimeoutCancellationException) {
                            // On timeout the chunk is still delivered, through a post rather than
                            // runOnHandler.
                            MallLogger.log("awaitFirstRefresh timeout after ${awaitTimeout}s, continue chunk2 dispatch")
                            ViewUtils2.postToHandler(repository.handler, Runnable { callback(secondResult) })
                        }
                        // Taken after the wait, so the gap from awaitStartTime to dispatchTime
                        // measures how long the wait lasted.
                        dispatchTime = System.currentTimeMillis()
                        repository.viewModel.launch(MallDispatchers.chunkDispatcher) {
                            dispatchSecondChunk()
                        }
                    } else {
                        // Without a wait, awaitStartTime remains -1.
                        dispatchTime = System.currentTimeMillis()
                        ViewUtils2.postToHandler(repository.handler, Runnable { callback(secondResult) })
                    }
                    ChunkMetrics.find(request.traceId, ChunkType.SECOND_CHUNK.value)?.let { metrics ->
                        metrics.awaitStartTime = awaitStartTime
                        metrics.dispatchTime = dispatchTime
                    }
                }

                // Completion changes nothing, so fetchResult keeps the last chunk's result.
                ChunkEventType.COMPLETE -> {}
                ChunkEventType.FAIL -> {
                    // Builds a message from the stream error. An error with message "reset" gives
                    // "chunk read data error:reset", and a null error or message gives "chunk read
                    // data error:unknown error".
                    val failMsg = buildString {
                        append("chunk read data error:")
                        append(value.error?.message ?: "unknown error")
                    }
                    // A stream failure carries no chunk type.
                    fetchResult.element = PageError(failMsg, null)
                }
            }
        }.exceptionOrNull()?.let { t ->
            fetchResult.element = PageError("chunk collect data error:" + (t.message ?: "unknown error"), null)
        }
    }

}
