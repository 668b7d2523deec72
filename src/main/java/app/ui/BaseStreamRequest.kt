/*
 * Turns a streamed AI summary response into UI calls that subclasses implement. runStream builds a
 * flow from the request parameters and collects it through an error handler and a preconnect gate.
 * handleSummaryStream applies one AISummaryStream chunk: it checks the status, applies page
 * operations, and routes each content item through dispatchContent to a result or landing
 * callback. Per-side 300 ms loading timers held in resultJob and landingJob are restarted on each
 * chunk and cancelled when the stream ends, fails or is reset. Failures go to handleStreamError,
 * which sets a failure state on the main dispatcher.
 */
package app.ui

import Y.LlmStreamHandler
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AiStreamParam
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.SummaryDisplayInfo
import com.ss.android.ugc.aweme.search.pages.result.pov.model.AISummaryStream
import com.ss.android.ugc.aweme.search.pages.result.pov.model.AiContentInfo
import com.ss.android.ugc.aweme.search.pages.result.pov.model.GlobalData
import java.util.concurrent.CancellationException

abstract class BaseStreamRequest<BIZ_REQUEST_PARAM> {

    var requestParam: Top1StreamRequestParam<BIZ_REQUEST_PARAM>? = null
    /**
     * Job of the running stream; reset and handleStreamError cancel it, and reset also clears it.
     */
    var streamJob: Job? = null
    abstract fun setState(state: LoadState41)

    /**
     * Cancels the old stream job before the state goes back to INITIALIZED, then runs the cancel
     * coroutine on the main dispatcher in a fresh scope.
     */
    fun reset() {
        streamJob?.cancel()
        streamJob = null
        setState(LoadState41.INITIALIZED)
        CoroutineLauncher6.launch(
            scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
            block = Top1CancelStreamCoroutine(this)
        )
    }



    var scope: CoroutineContextHolder? = null

    suspend fun runStream(
        mp: Top1StreamRequestParam<BIZ_REQUEST_PARAM>,
    ) {
        try {
            // When retry equals 1, the execute coroutine runs on the main dispatcher and finishes
            // before the flow is built.
            if (mp.retry == 1) {
                CoroutineLauncher6.withContext(
                    coroutineContext = CoroutineDispatchers.mainDispatcher,
                    block = ExecuteTop1StreamCoroutine(
                        mp = mp,
                        request = this@BaseStreamRequest,
                    )
                )
            }
            FlowUtils.flow(
                block = Top1StreamCoroutine(mp),
            ).let { flow ->
                PreconnectGate(for1 = true).let { initBlock ->
                    TransformedFlow(
                        Top1ExecuteErrorHandler(
                            initBlock = initBlock,
                            request = this@BaseStreamRequest,
                        ),
                        flow,
                        1,
                    ).collect(
                        LlmStreamHandler(
                            this@BaseStreamRequest,
                            mp,
                            initBlock,
                            1,
                        )
                    )
                    // If the gate is still open after collection completes, the delay coroutine
                    // runs on the main dispatcher.
                    if (initBlock.isOpen()) {
                        CoroutineLauncher6.withContext(
                            coroutineContext = CoroutineDispatchers.mainDispatcher,
                            block = ExecuteTop1StreamDelayCoroutine(
                                request = this@BaseStreamRequest,

                                )
                        )
                    }
                }
            }
            // The stream finished normally, so any pending loading timers are cancelled.
            cancelJobs()
        } catch (e: CancellationException) {
            cancelJobs()
            // Rethrown so that coroutine cancellation keeps propagating to the caller instead of
            // being reported as a stream failure.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a failure state through handleStreamError.
            handleStreamError(e)
        }

    }

    /**
     * Applies one chunk in a fixed order: status check, page clear, dynamic params, display info,
     * result items, stage state, landing items, global data, a main-dispatcher coroutine, then
     * loading timers. A null chunk is ignored.
     */
    suspend fun handleSummaryStream(
        stream: AISummaryStream?,
        position: Int
    ) {
        if (stream == null) return
        val streamStatus = stream.statusCode
        // Status 2 or 3 aborts the chunk. The code travels in StatusCodeException2, so
        // handleStreamError can map 3 to FAIL_TNS and 2 to FAIL.
        if (streamStatus != null && (streamStatus == 2 || streamStatus == 3)) {
            val stringBuild = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("stream biz failed: ")
                    .append(streamStatus)
            )
            throw StatusCodeException2(streamStatus, stringBuild)
        }

        // Only the exact op "clear" empties the content; any other value is ignored.
        stream.pageOp?.let { pageOp ->
            if (pageOp == "clear") {
                clear()
            }
        }
        stream.dynamicParam?.let { dynamicParam ->
            if (dynamicParam.isNotEmpty()) {
                onDynamicParam(
                    AiStreamParam(null, null, null, dynamicParam),
                )
            }
        }

        stream.displayInfo?.let { displayInfo ->
            onDisplayInfo(displayInfo)
        }

        // For each side with content in this chunk, the pending timer is cancelled and showContent
        // is called for that side. The timer is restarted at the end of this method.
        stream.streamSegment?.let { streamSegment ->
            if (!streamSegment.landingPageContent.isNullOrEmpty()) {
                landingJob?.cancel()
                showContent(false, true)
            }
            if (!streamSegment.resultPageContent.isNullOrEmpty()) {
                resultJob?.cancel()
                showContent(false, false)
            }
            streamSegment.resultPageContent?.let { list ->
                var index = 0
                for (next in list) {
                    val i2 = index + 1
                    // Guards the counter against Int overflow before it is used as a position.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow()
                    }
                    // For a new_block item at index n>0, the block state is closed and the stream
                    // pauses 100 ms before dispatch. Example: with items [block type 7,
                    // new_block], n=1 gives z3 false, so the pause runs. If item 0 had no
                    // blockSegment, z3 would be true and there would be no pause.
                    if (next.op == "new_block") {
                        val n = index
                        // true unless the previous result item is a block of type 7
                        val z3 = (n - 1) >= 0 &&
                            CollectionUtils4.getOrNull(
                                n - 1,
                                streamSegment.resultPageContent
                            )?.blockSegment?.type != 7
                        if (n != 0 && !z3) {
                            setBlockState(
                                isNewBlock = true,
                                isStreaming = false,
                            )
                            DelayHelper2.delay(100L)
                        }
                    }
                    index = i2
                    // Each result item is dispatched with isLanding false, whatever its op.
                    dispatchContent(next, position = position, false)
                }
            }
        }

        // Stage codes 0, 1 and 3 map to LOADING, STREAMING and DATA_READY; any other code leaves
        // the state unchanged.
        stream.stageCode?.let {
            when (it) {
                0 -> {
                    setState(LoadState41.LOADING)
                }

                1 -> {
                    setState(LoadState41.STREAMING)
                }

                3 -> {
                    setState(LoadState41.DATA_READY)
                }
            }
        }

        // Landing items are dispatched only after the stage state is set, whereas result items go
        // out before it.
        stream.streamSegment?.let { streamSegment ->
            streamSegment.landingPageContent?.let { list ->
                var index = 0
                for (next in list) {
                    val i2 = index + 1
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow()
                    }
                    dispatchContent(
                        contentInfo = next,
                        position = position,
                        true,
                    )
                    index = i2
                }
            }
            streamSegment.globalData?.let { list2 ->
                for (next2 in list2) {
                    addGlobalData(next2)
                }
            }
        }

        // Runs on the main dispatcher and returns before the loading timers are started.
        CoroutineLauncher6.withContext(
            coroutineContext = CoroutineDispatchers.mainDispatcher,
            block = Top1LlmSummaryStreamCoroutine(
                this@BaseStreamRequest,
            )
        )
        // Restarts the 300 ms timer for each side that received content in this chunk.
        stream.streamSegment?.let { streamSegment ->
            if (!streamSegment.landingPageContent.isNullOrEmpty()) {
                startLoadingTimer(true)
            }
            if (!streamSegment.resultPageContent.isNullOrEmpty()) {
                startLoadingTimer(false)
            }
        }
    }

    /**
     * Cancels both timers and the stream job at once. Then, on the main dispatcher, it waits 100
     * ms before setting the failure state and calling onStreamFailed. A StatusCodeException2 with
     * code 3 gives FAIL_TNS; every other throwable, including code 2, gives FAIL.
     */
    fun handleStreamError(e: Throwable) {
        cancelJobs()
        streamJob?.cancel()
        CoroutineLauncher6.launch(
            scope = CoroutineScopeFactory2.create(
                context = CoroutineDispatchers.mainDispatcher
            ),
        ) {
            DelayHelper2.delay(100L)
            val statusCode = (e as? StatusCodeException2)?.statusCode
            setState(if (statusCode == 3) LoadState41.FAIL_TNS else LoadState41.FAIL)
            e.message
            onStreamFailed()
        }
    }

    abstract fun setBlockState(
        isNewBlock: Boolean,
        isStreaming: Boolean
    )

    abstract fun showContent(
        isFirst: Boolean,
        isLanding: Boolean
    )

    abstract fun onState(
        state: LoadState41,
    )

    abstract fun onDynamicParam(aiStreamParam: AiStreamParam)

    abstract fun addResultContent(contentInfo: AiContentInfo)

    abstract fun newBlockResult(contentInfo: AiContentInfo)

    abstract fun removeResultContent(contentInfo: AiContentInfo)

    abstract fun replaceResultContent(contentInfo: AiContentInfo)

    abstract fun addLandingContent(contentInfo: AiContentInfo)

    abstract fun newBlockLanding(contentInfo: AiContentInfo)

    abstract fun removeLandingContent(contentInfo: AiContentInfo)

    abstract fun replaceLandingContent(contentInfo: AiContentInfo)

    abstract fun addGlobalData(data1: GlobalData)

    abstract fun clear()

    abstract fun onDisplayInfo(info: SummaryDisplayInfo)
    abstract fun onStreamFailed()
    abstract fun onStreamLoading()

    /**
     * Routes one item by its op to the landing or result callback of the same kind. An op other
     * than add_content, new_block, replace or remove is dropped.
     */
    fun dispatchContent(
        contentInfo: AiContentInfo,
        position: Int,
        isLanding: Boolean
    ) {
        when (contentInfo.op) {
            "add_content" -> {
                if (isLanding) {
                    addLandingContent(contentInfo)
                } else {
                    addResultContent(contentInfo)
                }
            }

            "new_block" -> {
                if (isLanding) {
                    newBlockLanding(contentInfo)
                } else {
                    newBlockResult(contentInfo)
                }
            }

            "replace" -> {
                if (isLanding) {
                    replaceLandingContent(contentInfo)
                } else {
                    replaceResultContent(contentInfo)
                }
            }

            "remove" -> {
                if (isLanding) {
                    removeLandingContent(contentInfo)
                } else {
                    removeResultContent(contentInfo)
                }
            }

            else -> Unit
        }
    }

    /**
     * Pending loading timers, one per side; startLoadingTimer replaces them and cancelJobs clears
     * both.
     */
    var resultJob: Job? = null
    var landingJob: Job? = null
    fun cancelJobs() {
        resultJob?.cancel()
        resultJob = null
        landingJob?.cancel()
        landingJob = null
    }

    /**
     * Waits 300 ms on the default dispatcher and, if not cancelled, runs the reset coroutine on
     * the main dispatcher for that side. Each launch cancels the side's previous timer, so a
     * steady stream keeps pushing the timeout back: chunks at 0 and 200 ms make it fire at 500 ms.
     */
    fun startLoadingTimer(isLanding: Boolean) {
        val resources = CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher)
        ) {
            DelayHelper2.delay(300L)
            // Skips the main-dispatcher step if the job was cancelled by the time the delay ends.
            if (!CoroutineScopeFactory2.isActive(this)) {
                return@launch
            }
            CoroutineLauncher6.withContext(
                coroutineContext = CoroutineDispatchers.mainDispatcher,
                block = Top1ResetLoadingTimerCoroutine(
                    this@BaseStreamRequest,
                    isLanding,
                ),
            )
        }
        if (isLanding) {
            landingJob?.cancel()
            landingJob = resources
        } else {
            resultJob?.cancel()
            resultJob = resources
        }
    }
}
