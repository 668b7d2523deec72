package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptSetting
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS137S0101000_2
import kotlin.jvm.internal.AwS45S0001000_2
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS87S0210000_9

class MixRefreshObserver(
    val chunkIndex: IntHolder,
    val request: SearchRequest2,
    val viewModel: MixPageViewModel,
    val controller: MixPageSearchFetcher,
    val pageInfo: SearchTraceStats,
    val chunkParser: SearchBffParser,
    val firstRequestFlag: BooleanHolder,
    val requestStartTime: Long,
    val durationRef: ElapsedTime
) : ChunkObserver {

    var lastChunk: JsonObject? = null

    override fun onComplete() {
        val uiState = (viewModel.state as MixPageVMState).uiState
        val hasPendingItems = !viewModel.localAggregatedQuery.sink.pending.isEmpty()
        PaymentLogger2.report(AwS87S0210000_9(chunkIndex, uiState, hasPendingItems, 2))
        viewModel.isActive.postValue(1)
        // Stays null when the setting cannot be read.
        var fixed: Boolean? = null
        try {
            fixed = SettingsManager2.getPrimaryProvider().getBoolean(31744, "ec_search_mix_disable_uistate_fallback", true, false)
        } catch (e: Throwable) {
        }
        if (fixed != null && fixed) {
            PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(521))
        } else {
            val chunkCount = chunkIndex.element
            val currentState = (viewModel.state as MixPageVMState).uiState
            when {
                currentState is CompleteState -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(509))
                currentState is LoadingState15 -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(510))
                currentState is ErrorState9 -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(511))
                currentState is CallbackState -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(512))
                currentState is NilTextState -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(513))
                currentState is DataState2 -> PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(514))
                currentState is MixCardTypeTwo || currentState is ResetState || currentState is MixCardTypeThree ->
                    if (chunkCount < 0) {
                        PaymentLogger2.reportEvent(IntLogMessage(chunkCount, 5))
                        viewModel.publishQuery(ErrorState9(12))
                    } else if (currentState is ResetState) {
                        PaymentLogger2.reportEvent(AwS45S0001000_2(chunkCount, 3))
                        viewModel.publishQuery(CompleteState)
                    } else {
                        PaymentLogger2.reportEvent(AwS137S0101000_2(currentState, chunkCount, 7))
                        viewModel.publishQuery(CompleteState)
                    }
                else ->
                    if (chunkCount >= 0) {
                        PaymentLogger2.reportEvent(AwS137S0101000_2(currentState, chunkCount, 6))
                        viewModel.publishQuery(CompleteState)
                    } else {
                        PaymentLogger2.reportEvent(AwS529S0100000_2(currentState, 1313))
                    }
            }
        }

        controller.reportSearchParams(viewModel, null, durationRef.element)
        controller.pluginChain?.onChunkReceived(chunkIndex.element, lastChunk)
        if (EcMobSpliceCheckNetworkInterceptSetting.isEnabled()) {
            val config = EcMobSpliceCheckNetworkInterceptConfigV2.getInterceptConfig(controller.getPageType())
            if (config != null) {
                lastChunk?.let { triggerHook ->
                    InterceptRequestCacheKeyResolver.applyInterceptConfig(
                        config,
                        null,
                        triggerHook
                    )
                }
            }
        }
    }

    override fun onFailed(e: Throwable?) {
        PaymentLogger2.reportError(AFwS183S0000000_9.`get$arr$`(522))
        viewModel.publishQuery(ErrorState9(11))
        PaymentLogger2.reportError(AwS536S0100000_9(e, 1302))
        controller.pluginChain?.onFailed(e)
        controller.callback?.invoke(
            null,
            ErrorCodeResult2(
                1004,
                e ?: Throwable("receive chunk error")
            ),
            null
        )
    }

    override fun onNext(chunk: Any?) {
        val jsonChunk = chunk as JsonObject?
        PaymentLogger2.report(CallbackWrapper(chunkIndex, 101))
        lastChunk = jsonChunk
        if (jsonChunk == null) {
            PaymentLogger2.reportEvent(AFwS183S0000000_9.`get$arr$`(523))
        } else {
            if (request.pageSource.length > 0 && !viewModel.buildStateMap(request.pageSource)) {
                PaymentLogger2.logDebug("BaseMixRefreshRepo: pageSourceChanged: doWorkPrivate")
                if (ECSearchMixClosureFixFlag.isSearchMixClosureFixEnabled()) {
                    controller.callback?.invoke(null, ErrorCodeResult2(1006, Throwable("page source changed")), pageInfo.pageNum)
                }
                return
            }
            chunkIndex.element++
            val startTime = System.currentTimeMillis()
            var chunkName: String? = null
            try {
                val nameElement = jsonChunk.get("chunk_meta").asJsonObject.get("chunk_name")
                if (nameElement != null) {
                    chunkName = nameElement.asString
                }
            } catch (e: Exception) {
                PaymentLogger2.report(AFwS183S0000000_9.`get$arr$`(534))
            }

            if (chunkName == "chunk_product_1_pre_images") {
                val preloader = controller.preImagePreloader
                if (preloader != null) {
                    val rootEnterFromType = (pageInfo as SearchRequest2).extra.getRootEnterFromType()
                    if (PreImageSettings.values.size != 0) {
                        CoroutineRunner.launch(
                            ScopeFactory.create(ChunkDispatchers.worker), null, null,
                            PreImagePreloadTask(jsonChunk, preloader, "chunk_product_1_pre_images", rootEnterFromType, null), 3
                        )
                    }
                }
            } else {
                if (EcMultiChunkOptConfig.isEnabled() && chunkName == "chunk_filter") {
                    CoroutineRunner.launch(
                        ChunkWorkScope.scope, null, null,
                        FilterChunkTask(FetcherReference(controller), jsonChunk, chunkParser, null), 3
                    )
                }
                controller.bizViewModel.collectBacktraceParams(jsonChunk)
                controller.pluginChain?.onChunk(chunkIndex.element, jsonChunk, firstRequestFlag.element)
                var pageResponse: SearchResultState3
                try {
                    pageResponse = chunkParser.buildItem(jsonChunk, pageInfo)
                    if (EcMultiChunkOptConfig.isEnabled() && firstRequestFlag.element && chunkName == "chunk_product_1") {
                        pageResponse = CoroutineRunner.runBlocking(BaseMixPageDataLoader(controller, chunkParser, pageResponse, null)) as SearchResultState3
                    }
                } catch (e: Exception) {
                    PaymentLogger2.reportError(CallbackWrapper(e, 102))
                    viewModel.publishQuery(ErrorState9(11))
                    controller.callback?.invoke(null, ErrorCodeResult2(1005, e), pageInfo.pageNum)
                    return
                }
                controller.pluginChain?.onItemsLoaded(jsonChunk, pageResponse, chunkIndex.element, firstRequestFlag.element)
                controller.pluginChain?.onItems(jsonChunk, pageResponse, chunkIndex.element, firstRequestFlag.element, startTime, requestStartTime)
                controller.callback?.invoke(pageResponse, null, pageResponse.searchParams?.pageNum)
                controller.bizViewModel.localTracer?.setResults(pageResponse.itemList)
                if (firstRequestFlag.element) {
                    durationRef.element = startTime - requestStartTime
                    controller.bizViewModel.lastState = 1
                    controller.onFirstPage?.invoke(pageResponse, 0)
                }

                controller.bizViewModel.isInitial = true
                val logPb = pageResponse.logPb
                if (logPb != null) {
                    controller.bizViewModel.logPbLive.postValue(logPb)
                    controller.bizViewModel.logPbData.postValue(logPb)
                    val pageDateJson = JsonObject()
                    pageDateJson.add("log_pb", logPb.toJsonObject())
                    pageDateJson.LJJI(true, "isFirstRequest")
                    pageDateJson.LJJI(true, "isFirstEnterPageSearch")
                    viewModel.runPendingTask(pageDateJson, "page_data")
                }

                val doodleConfig = pageResponse.resp?.globalDoodleConfig
                if (doodleConfig != null) {
                    controller.bizViewModel.globalDoodleLive.postValue(doodleConfig)
                    controller.bizViewModel.globalDoodleLiveAlt.postValue(doodleConfig)
                    viewModel.runPendingTask(doodleConfig, "global_doodle_config")
                }

                controller.applyResult(jsonChunk, pageResponse, pageInfo as SearchRequest2, firstRequestFlag.element)
                val pageState = pageResponse.resp?.pageState
                if (pageState == PageStateCode.PAGE_STATE_NO_RESULT.value) {
                    viewModel.publishQuery(LoadingState15)
                    MixPageSearchFetcher.reportDuration(viewModel, durationRef.element)
                    return
                }
                if (pageState == PageStateCode.PAGE_STATE_PROHIBIT.value) {
                    viewModel.publishQuery(NilTextState(pageResponse.resp?.searchNilText, pageResponse.resp?.globalDoodleConfig))
                    MixPageSearchFetcher.reportDuration(viewModel, durationRef.element)
                    return
                }
                if (pageState == PageStateCode.PAGE_STATE_CARE.value) {
                    viewModel.publishQuery(DataState2(pageResponse.resp?.carePageData, pageResponse.resp?.globalDoodleConfig))
                    MixPageSearchFetcher.reportDuration(viewModel, durationRef.element)
                    return
                }

                pageResponse.resp?.pendantLayer?.popup?.let { viewModel.runPendingTask(it, "pop_up") }

                if (firstRequestFlag.element) {
                    firstRequestFlag.element = false
                    if (!pageResponse.sectionList.isEmpty()
                        && !pageResponse.itemList.isEmpty()
                    ) {
                        if (!EcSearchMixTimingFlag.isEcSearchMixFirstScreenTimingFixEnabled()) {
                            val param = request.extra.getRootEnterFromType()
                            controller.reportPageEvent(jsonChunk, pageResponse, chunkName, param)
                        }
                        CoroutineRunner.runBlocking(
                            BaseMixRefreshFirstPageTask(startTime, requestStartTime, jsonChunk, pageResponse, viewModel, request, controller, chunkName, null, chunkIndex)
                        )
                        return
                    }
                    viewModel.publishQuery(LoadingState15)
                    return
                } else {
                    CoroutineRunner.runBlocking(
                        BaseMixRefreshChunkTask(startTime, requestStartTime, jsonChunk, pageResponse, viewModel, request, controller, chunkName, null, chunkIndex)
                    )
                    return
                }
            }
        }
    }
}
