/*
 * Consumes a stream of JSON chunks for a mixed search page and turns each one into parsed results,
 * page state and performance reports. onNext drops chunks that belong to an outdated keyword and
 * counts the rest. It can report timing, then parses the chunk with the cache converter and passes
 * the result to the loader, the business view model and the page model. The holders passed into
 * the constructor (chunk index, timestamps, first-request flag, chunk name) are mutable and shared
 * with the caller and with the launched tasks, so their values carry over from one chunk to the
 * next. firstRequestFlag keeps the first-page path active until a chunk gets past the page-state
 * checks; after that, chunks take the refresh path. onFailed publishes an error state, and
 * onComplete finishes loading using the last chunk that was received.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptSetting
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.search.result.BrandSkin
import com.ss.android.ugc.aweme.search.result.PromotionSkin
import com.ss.android.ugc.aweme.search.result.ShopCardSkin
import org.json.JSONObject

class ChunkStreamObserver(
    val request: MixSearchRequest,
    val model: MixPageViewModel,
    val chunkIndex: IntHolder,
    val repo: MixSearchLoader,
    val startTime: Long,
    val lastTimestamp: ElapsedTime,
    val enterFromType: Int?,
    val searchParams: EcSearchRequestParam,
    val chunkParser: MixSearchCacheConverter,
    val firstRequestFlag: BooleanHolder,
    val searchRequest: MixPageInfo,
    val lastChunkTimestamp: ElapsedTime,
    val chunkNameRef: ObjectHolder<String?>
) : FlowObserver {

    /**
     * Keeps the most recent item, including null, so that onComplete can pass the last chunk to
     * the network intercept config.
     */
    var chunkJson: JsonObject? = null
    override fun onNext(item: Any?) {
        // The cast allows null, but an item that is not a JsonObject throws ClassCastException
        // here.
        val json = item as JsonObject?
        chunkJson = json
        if (json == null) return
        // Chunks for a keyword the model no longer holds are dropped before the index is
        // incremented, so they never affect chunkIndex or the timestamps. An empty request keyword
        // skips this check.
        if (request.keyword.isNotEmpty() && !model.hasKeyword(request.keyword)) {
            EcomLogger.logWarning { "ignore old keyword data chunk" }
            return
        }
        // chunkIndex counts accepted chunks across calls; its value after this increment is stored
        // as "<name>_index", and onComplete reports it plus one as attempts.
        chunkIndex.element++
        val now = System.currentTimeMillis()
        // A missing chunk_meta makes asJsonObject fail on null; the exception is caught and the
        // chunk name becomes null.
        val chunkName = try {
            json.get("chunk_meta").asJsonObject.get("chunk_name")?.asString
        } catch (e: Exception) {
            EcomLogger.logWarning { "get chunk name error" }
            null
        }
        // The empty fallback is used only to build metric keys and the trace scene name.
        val chunkNameOrEmpty = chunkName ?: ""

        if (ChunkTraceSetting.enabled.value) {
            // receiveTime is measured from the start of the request, and receiveDuration from the
            // previous accepted chunk.
            val receiveTime = now - startTime
            val receiveDuration = now - lastTimestamp.element
            try {
                val perfMap = HashMap<String, Long>()
                val serverKey = "server_total_$chunkNameOrEmpty"
                // Only the server cost entry named "server_total_<chunk name>" is kept, so a chunk
                // named chunk_filter keeps "server_total_chunk_filter"; a missing cost records 0.
                json.get("server_perf_info")?.asJsonObject?.get("server_inner_cost")?.asJsonArray?.forEach { element ->
                    val obj = element?.asJsonObject
                    val name = obj?.get("name")?.asString ?: "error"
                    if (name == serverKey) {
                        perfMap[name] = obj?.readInt("cost")?.toLong() ?: 0L
                    }
                }

                perfMap["bs_receive"] = receiveTime
                perfMap["bs_receive_dur"] = receiveDuration

                // Each tsn value goes through the element's toString and toLongOrNull, so only
                // bare numeric values parse; anything else records 0.
                val sendTs = json.get("tsn_send")?.toString()?.toLongOrNull() ?: 0L
                perfMap["tsn_send"] = sendTs
                val readStart = json.get("tsn_read_start")?.toString()?.toLongOrNull() ?: 0L
                perfMap["tsn_read_start"] = readStart
                perfMap["tsn_read_each_start"] = json.get("tsn_read_each_start")?.toString()?.toLongOrNull() ?: 0L
                perfMap["tsn_read_each_dur"] = json.get("tsn_read_each_dur")?.toString()?.toLongOrNull() ?: 0L

                val readEnd = json.get("tsn_read_each_end")?.toString()?.toLongOrNull() ?: 0L
                perfMap["tsn_read_each_end"] = readEnd
                // Both durations are measured from the send time: with send 1000, read end 1040
                // and now 1100, read_each_end_dur is 40 and parse_each_dur is 100.
                perfMap["tsn_read_each_end_dur"] = readEnd - sendTs
                perfMap["tsn_parse_each_dur"] = now - sendTs

                EventTracker.report("rd_ec_search_request_trace", JSONObject().apply {
                    put("performance_info", JSThread.toJson(perfMap))
                    put("page", "chunk")
                    put("scene", "chunk_step_$chunkNameOrEmpty")
                    put("root_enter_from_type", enterFromType ?: -100)
                })
            } catch (e: Exception) {
                // A failure anywhere in tracing is only logged, and processing of the chunk
                // continues.
                EcomLogger.logWarning { "performance monitor error" }
            }
        }

        // Updated even when tracing is off, so the next receive duration always starts from this
        // chunk.
        lastTimestamp.element = now

        // The pre-images chunk is not parsed; it only triggers the image preload in the else
        // branch.
        if (chunkName != "chunk_product_1_pre_images") {
            if (MixStreamParseSetting.isEnabled() && chunkName == "chunk_filter") {
                // When stream parsing is enabled, the filter chunk is also stored asynchronously
                // on the filter scope; the normal parse below still runs.
                CoroutineHelper.launch(
                    MixFilterTaskRunner.scope,
                    null,
                    null,
                    MixSearchCacheStoreTask(MixFilterAction(repo), json, chunkParser, null),
                    3
                )
            }

            repo.bizVm.collectBacktraceParams(json)
            // Only the first chunk closes the preload trace and sets lastStateData to 1.
            if (firstRequestFlag.element) {
                repo.bizVm.lastStateData = 1
                MixSortTrace.endTrace("ec_search_mix_stream_preload")
            }

            MixSortTrace.beginTrace("ec_search_mix_parse_data")
            // When stream parsing is enabled, the first chunk_product_1 is parsed and then run
            // through MixPageDataLoader via runAndGet; every other chunk is parsed directly.
            val parseResult = if (MixStreamParseSetting.isEnabled() && firstRequestFlag.element && chunkName == "chunk_product_1") {
                val parseData = chunkParser.parse(json, searchRequest)
                CoroutineHelper.runAndGet(MixPageDataLoader(repo, chunkParser, parseData, null)) as MixParseResult
            } else {
                chunkParser.parse(json, searchRequest)
            }
            MixSortTrace.endTrace("ec_search_mix_parse_data")
            // Pack type 1 sets state 2; pack type 2 also stores the chunk name in the shared
            // reference and sets state 3; any other value leaves the state as it is.
            when (parseResult.resp?.chunkMeta?.productPackType) {
                1 -> {
                    repo.bizVm.lastStateData = 2
                }
                2 -> {
                    chunkNameRef.element = parseResult.resp?.chunkMeta?.chunkName
                    repo.bizVm.lastStateData = 3
                }
            }

            parseResult.resp?.chunkMeta?.chunkName?.let { resourceName ->
                val perfKeyHash = (searchRequest as MixSearchRequest).perfKey.hashCode()
                MixPerfMonitor.findEvent(perfKeyHash)?.retryCounts?.set("${resourceName}_index", chunkIndex.element)
                MixPerfMonitor.findEvent(perfKeyHash)?.lynxRenderTimes?.set("${resourceName}_cost", now - startTime)
            }

            parseResult.resp?.serverPerfInfo?.let {
                val eventId = MixPerfMonitor.findEvent((searchRequest as MixSearchRequest).perfKey.hashCode())
                eventId?.latencyTsData = it.latencyTsData
                eventId?.serverPerfDetail = it.serverPerfDetail
                eventId?.performanceInfoServer = it.performanceInfoServer
                eventId?.commonInfoMap = it.commonInfoMap
                eventId?.moduleInfoMap = it.moduleInfoMap
            }

            // The loader callback receives the result before the tracer and the first-page update
            // see it.
            repo.onResult(parseResult, null, parseResult.searchParams?.pageIndex)

            repo.bizVm.localTracer?.appendSections(parseResult.sections)

            if (firstRequestFlag.element) {
                // Time to the first chunk, later passed to reportDuration and reportFilterAndSort.
                lastChunkTimestamp.element = now - startTime
                repo.bizVm.lastState = 1
                repo.onPageUpdate(parseResult, 0)
            }

            repo.bizVm.isInitial = true

            parseResult.logPb?.let { logPb ->
                repo.bizVm.logPbLiveData.postValue(logPb)
                repo.bizVm.logPbState.postValue(logPb)
                model.putData(JsonObject().apply {
                    add("log_pb", logPb.toJsonObject())
                    addProperty("isFirstRequest", true)
                    addProperty("isFirstEnterPageSearch", true)
                }, "page_data")
            }

            parseResult.resp?.globalDoodleConfig?.let { d ->
                repo.bizVm.doodleLiveData.postValue(d)
                repo.bizVm.doodleState.postValue(d)
                model.putData(d, "global_doodle_config")
                MixPerfMonitor.findEvent((searchRequest as MixSearchRequest).perfKey.hashCode())?.let {
                    it.searchId = d.getString("search_id") ?: ""
                    it.clientRequestId = d.getString("client_request_id") ?: ""
                }
            }

            if (ChunkCostReportSetting.enabled.value) {
                parseResult.resp?.chunkMeta?.chunkName?.let {
                    // A cost is reported only for the first chunk or for pack types 1 and 2.
                    if (firstRequestFlag.element || parseResult.resp?.chunkMeta?.productPackType == 1 || parseResult.resp?.chunkMeta?.productPackType == 2) {
                        MixPerfMonitor.reportCompleted(
                            (searchRequest as MixSearchRequest).perfKey.hashCode(),
                            JSONObject().apply {
                                put("${it}_cost", now - startTime)
                            },
                            repo.bizVm.buildStateMap()
                        )
                    }
                }
            }

            // skin直接解析后发送到页面
            var skin: Any? = null
            // skin_type selects which field to decode; only the big-sale decode is guarded, so a
            // failure decoding the other two types propagates out of onNext.
            when (json.get("skin_type")?.asInt) {
                0 -> json.get("brand_skin")?.let {
                    skin = GsonHelper.fromJsonElement(it, BrandSkin::class.java)
                }

                1 -> json.get("shop_card_skin")?.let {
                    skin = GsonHelper.fromJsonElement(it, ShopCardSkin::class.java)
                }

                2 -> try {
                    json.get("big_sale_skin")?.let {
                        skin = GsonHelper.fromJsonElement(it, PromotionSkin::class.java)
                    }
                } catch (e: Exception) {
                    ErrorLog.report("Big promotion json decode fail")
                }
            }
            // The first chunk always posts render data, using PhotoSearchDefaults when no skin
            // arrived; later chunks post only an actual skin.
            if (firstRequestFlag.element) {
                if (skin == null) {
                    repo.bizVm.renderDataLive.postValue(PhotoSearchDefaults())
                } else {
                    repo.bizVm.renderDataLive.postValue(skin)
                }
            } else {
                if (skin != null) {
                    repo.bizVm.renderDataLive.postValue(skin)
                }
            }

            val pageState = parseResult.resp?.pageState
            // Each terminal page state publishes its state, reports duration and returns before
            // firstRequestFlag is cleared, so the next chunk still takes the first-page path.
            if (pageState == PageStateCode.PAGE_STATE_NO_RESULT.value) {
                model.publishState(NoResultState)
                MixSearchLoader.reportDuration(model, lastChunkTimestamp.element)
                return
            }
            if (pageState == PageStateCode.PAGE_STATE_PROHIBIT.value) {
                val nilText = parseResult.resp?.searchNilText
                val globalDoodleConfig = parseResult.resp?.globalDoodleConfig
                model.publishState(NilTextState(nilText, globalDoodleConfig))
                MixSearchLoader.reportDuration(model, lastChunkTimestamp.element)
                return
            }
            if (pageState == PageStateCode.PAGE_STATE_CARE.value) {
                model.publishState(CarePageState(parseResult.resp?.carePageData, parseResult.resp?.globalDoodleConfig))
                MixSearchLoader.reportDuration(model, lastChunkTimestamp.element)
                return
            }

            // 如果获取到了弹窗(pop_up)，立即存入页面数据
            parseResult.resp?.pendantLayer?.popup?.let {
                model.putData(it, "pop_up")
            }

            // The flag is cleared before the empty check, so after an empty first chunk the
            // following chunks take the refresh path.
            if (firstRequestFlag.element) {
                firstRequestFlag.element = false
                if (parseResult.items.isEmpty() || parseResult.sections.isEmpty()) {
                    model.publishState(NoResultState)
                    return
                }

                // The special-section preload runs only when preload entries exist and the parsed
                // result contains such a section.
                if (PreloadConfig.preloadArray.isNotEmpty() && SectionTypeChecker.containsSpecialSection(parseResult)) {
                    EcomApiLifecycleManager.launchApi(
                        searchParams.keyword,
                        EcomDispatchers.background,
                        SearchCancelBlock(
                            json,
                            repo,
                            searchParams,
                            chunkName,
                            enterFromType,
                            null
                        )
                    )
                }

                val keyword = searchParams.keyword
                EcomApiLifecycleManager.launchApi(
                    keyword,
                    EcomDispatchers.background,
                    ApiCancelBlock(
                        json,
                        "/aweme/v1/search/stream/bff/ecom/",
                        keyword,
                        null
                    )
                )

                // First-page work receives the shared holders and this chunk's timestamp so it can
                // keep updating them.
                CoroutineHelper.runAndGet(EcVSearchRefreshRepoDoWork(parseResult, model, chunkIndex, repo, searchRequest, chunkNameRef, now, null))
            } else {
                // 数据更新流程，第一次请求之后的刷新
                CoroutineHelper.runAndGet(MixSearchRefreshCoroutine(parseResult, searchParams, repo, json, model, chunkName, enterFromType, chunkIndex, searchRequest, chunkNameRef, now, null))
            }
        } else {
            val keyword = searchParams.keyword
            // With no preload entries configured, the pre-images chunk is ignored.
            if (PreloadConfig.preloadArray.isNotEmpty()) {
                EcomApiLifecycleManager.launchApi(
                    keyword,
                    EcomDispatchers.background,
                    PreImagesCancelBlock(
                        json,
                        repo,
                        keyword,
                        "chunk_product_1_pre_images",
                        enterFromType,
                        null
                    )
                )
            }
        }
    }

    override fun onFailed(ex: Throwable?) {
        // Publishes the error state first, then gives the loader a failure with code 1004,
        // substituting a generic Throwable when ex is null.
        model.publishState(ErrorState(11))
        EcomLogger.reportError { "receive chunk error: $ex" }
        repo.onResult.invoke(null, ErrorCodeResult(1004, ex ?: Throwable("receive chunk error")), null)
    }

    override fun onComplete() {
        // Runs once the stream ends and reports filter and sort timing using the first-chunk time.
        model.loadingState.postValue(1)
        repo.reportFilterAndSort(model, null, lastChunkTimestamp.element)
        // Attempts equals the final chunk index plus one.
        MixPerfMonitor.findEvent((searchRequest as MixSearchRequest).perfKey.hashCode())?.let { it.attempts = chunkIndex.element + 1 }
        if (EcMobSpliceCheckNetworkInterceptSetting.isEnabled()) {
            // The last received chunk is applied to the intercept config; if the stream ended on
            // null, nothing is applied.
            EcMobSpliceCheckNetworkInterceptConfigV2.getInterceptConfig("/aweme/v1/search/stream/bff/ecom/")?.let { config ->
                chunkJson?.let { httpStatus ->
                    InterceptRequestCacheKeyResolver.applyInterceptConfig(config, null, httpStatus)
                }
            }
        }
    }
}
