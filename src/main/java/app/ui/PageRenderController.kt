/*
 * Tracks the first render of a mall page for one fetch request and decides when that render is
 * over. Only items in registeredItems are tracked. When one is added it joins pagePendingItems,
 * and it also joins pendingRenderItems if it has no lynx or gec card or if it blocks rendering.
 * Render-end and render-error callbacks remove items and call checkLoadOver. Once
 * pendingRenderItems is empty, the required-load callback runs. Once pagePendingItems is empty,
 * finishPageRender reports the metrics a single time and the chunk controller is told that loading
 * is over. timeoutRunnable either ends the page or reports a failed render.
 */
package app.ui

import android.os.Looper
import android.util.Log
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.card.IHybridDataService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PageRenderController(
    controller: ECMMKContainerController,
    val loadMetrics: LoadMetrics
) : ViewEventListener {

    val container = controller
    /**
     * Items that must render before onLoadRequiredOver may run; onItemAdded puts each of them into
     * pagePendingItems as well.
     */
    val pendingRenderItems = mutableSetOf<MixMallItem>()
    /**
     * Every tracked item that has been added and has not yet ended or failed; when this set
     * empties, checkLoadOver finishes the page.
     */
    val pagePendingItems = mutableSetOf<MixMallItem>()
    /**
     * Callbacks for any item outside this set return at once, so an item must be registered before
     * it is added.
     */
    val registeredItems = mutableSetOf<MixMallItem>()

    var fetchRequest: FetchRequest2? = null
    /**
     * finishPageRender sets this flag at its end, and its guard stops a second run from reporting
     * twice.
     */
    var pageRenderOver = false
    var preloadFlag = false
    val renderStateHolder = RenderStateHolder()
    /**
     * The experiment value is read lazily; a value of 1 together with a CACHE fetch makes
     * isCacheLoading true.
     */
    val cacheModeState = createLazy {
        MMKExperimentDelegate.mmkCacheRenderModeExp
    }
    var chunkController: ChunkController? = null

    val bodyDrawListener = BodyDrawCallback(this)
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    val timeoutRunnable = Runnable {
        // This is the union of both sets, so an item that is in only one of them still counts as
        // pending.
        val pendingItems = pendingRenderItems + pagePendingItems
        // If nothing is pending, or the optimizer asks for a full report after a timeout, the page
        // is finished as a success.
        if (pendingItems.isEmpty() || FirstMeaningPaintOptimizer.shouldFullReportAfterTimeout(this)) {
            // 没有pending的卡片直接结束；首页免拍平策略到达超时强制上报，可以顺利往下执行上传性能数据
            finishPageRender(true)
        } else {
            // 出现超时上报一下异常，强制跳出这个流程
            Log.e("ECMMKPageTrace", "Timeout: ${fetchRequest?.fetchType} $pendingItems")
            // Any other case leaves pageRenderOver false and records a failure event listing the
            // fetch type, the navigator text, the pending cards and their insert config.
            ECMMKMetricsMonitor.recordCustomEvent(
                category = "bullet_load_error",
                metric = "mmk_page_render_fail",
                extra = buildMap<String, Any?> {
                    put("fetchType", fetchRequest?.fetchType?.key)
                    container.getNavigator()?.let { put("nav", it.text) }
                    // Only CardDataItem and PriceSummaryItem produce labels; mapNotNull drops
                    // every other kind of item.
                    put("renderBlockingItems", pendingItems.mapNotNull {
                        when (it) {
                            is CardDataItem -> "${it.cardData.templateTagId}-${it.cardData.instanceId}"
                            is PriceSummaryItem -> "${it.componentType}-${it.templateTagId}"
                            else -> null
                        }
                    })
                    put("insertConfig", pendingItems.map { "${it.itemEvent}-${it.isRetained}" })
                }
            )
            LynxReporter.reportLynxTemplate(container, null, "timeout", "ec_mall_no_full_frame")
            // The general config is used unless a navigator exists, in which case the product
            // config for the navigator's scheme replaces it.
            var config = wechatSdk.getConfig()
            container.getNavigator()?.let {
                config = wechatSdk.getProductConfig(it.render.scheme)
            }
            LoadRetreatTracker.reportFallback(
                fetchType = fetchRequest?.fetchType ?: FetchType.OTHER,
                isTimeoutFallback = true,
                sceneName = FALLBACK_SCENE,
                tabId = container.getCurrentTabId(),
                navUrl = container.getNavigator()?.render?.scheme,
                requiredCardTypes = config?.requiredCards,
                requiredNum = config?.requiredLineCount
            )
            LynxCardPreLoader.forceQuit()
        }
    }

    /**
     * 添加item，notifyAdded，收到body draw回调
     */
    override fun onItemAdded(item: MixMallItem?) {
        // Null items are ignored.
        val item = item ?: return
        if (!registeredItems.contains(item)) return

        // The body draw listener is set again on every add, so draw callbacks can reach
        // checkLoadOver through bodyDrawListener.
        container.getSession()?.feedBody?.getBodyList()?.setOnBodyDrawListener(bodyDrawListener)
        // Because && binds tighter than ||, this reads as (no lynx card and no gec card) or
        // renderBlocking. An item with a lynx card and renderBlocking set to true is required; a
        // gec-card item that does not block is tracked only in pagePendingItems.
        if (!item.hasLynxCard() && !item.hasGecCard() || item.renderBlocking) {
            pendingRenderItems.add(item)
        }
        pagePendingItems.add(item)
        recordItemStat(item, ItemStage.ITEM_BIND_START)
        PerfLogger.instance.logPerf(
            TAG,
            "${fetchRequest?.fetchType} afterAddPendingItem: $pendingRenderItems, pagePendingRenderList: $pagePendingItems"
        )
    }

    override fun onReady() = Unit

    /**
     * 检查待渲染列表，全部完成后结束页面渲染
     */
    fun checkLoadOver(fromDraw: Boolean) {
        val perfLogger = PerfLogger.instance
        perfLogger.logPerf(
            TAG,
            "checkLoadOver, ${fetchRequest?.fetchType}, fromDraw: $fromDraw, " +
                "pendingRenderList=$pendingRenderItems, pagePendingRenderList=$pagePendingItems"
        )
        // Despite its name, this flag reflects pendingRenderItems, the required set, and not
        // pagePendingItems.
        val pagePendingIsEmpty = pendingRenderItems.isEmpty()
        if (pagePendingIsEmpty) {
            val fetchType = fetchRequest?.fetchType ?: FetchType.OTHER
            loadMetrics.recordSourceTime(fetchType)
            loadMetrics.retryCount = 1
            if (fetchRequest?.fetchType == FetchType.CACHE) {
                loadMetrics.loaded = true
            }
        }

        var needFlush = false
        // needFlush is true only on the call that finishes the page, so the chunk notify and
        // notifyPageLoadOver run a single time per fetch.
        if (!pageRenderOver && pagePendingItems.isEmpty()) {
            needFlush = true
            finishPageRender(true)
        }

        if (pagePendingIsEmpty) {
            perfLogger.logPerf(
                "ec_mmk_online_render_opt",
                "${fetchRequest?.fetchType} onLoadRequiredOver, fromDraw=$fromDraw, directCallback=${
                isCacheLoading(
                    fetchRequest?.fetchType
                )
                }"
            )
            // The callback is posted for later when it comes from a draw and the fetch is not a
            // cache load. For example, fromDraw=true with FETCH posts it, while CACHE with
            // experiment value 1 runs it at once.
            invokeDelayed({ onLoadRequiredOver() }, fromDraw && !isCacheLoading(fetchRequest?.fetchType))
        }

        if (needFlush) {
            perfLogger.logPerf("requestChunk", "notifyPageLoadOver")
            chunkController?.notifyLoadOver(fetchRequest?.fetchType ?: FetchType.OTHER)
            invokeDelayed({ notifyPageLoadOver() }, fromDraw && !isCacheLoading(fetchRequest?.fetchType))
        }
    }

    fun isCacheLoading(type: FetchType?): Boolean {
        return cacheModeState.value.let { it == 1 && type == FetchType.CACHE }
    }

    fun finishPageRender(isSuccess: Boolean) {
        // The timeout is cancelled before the guard, so every call cancels it, even after the page
        // is over.
        mainHandler.removeCallbacks(timeoutRunnable)
        if (pageRenderOver) return
        loadMetrics.isCancelled = preloadFlag
        val type = fetchRequest?.fetchType ?: FetchType.OTHER
        // CACHE stores its time in firstFetchTime and FETCH stores it in parseStartTime; other
        // types store nothing.
        when (type) {
            FetchType.CACHE -> {
                loadMetrics.firstFetchTime = System.currentTimeMillis()
            }

            FetchType.FETCH -> {
                loadMetrics.parseStartTime = System.currentTimeMillis()
            }

            else -> Unit
        }

        PerfLogger.instance.logPerf(
            TAG, "page render over!!!, type=${fetchRequest?.fetchType}, page render " +
                "over, is success=$isSuccess,"
        )

        if (isSuccess) {
            when (fetchRequest?.fetchType) {
                // A successful cache render reports the meaningful render and sets isDebug, which
                // stops a later FETCH success from reporting it a second time.
                FetchType.CACHE -> {
                    MallPerfReport.report(
                        event = "rd_tiktokec_meaningful_rendered",
                        fetchType = FetchType.CACHE,
                        loadMetrics = loadMetrics
                    )
                    loadMetrics.isDebug = true
                }

                // A successful fetch reports the meaningful render only if no report was made
                // before, but it reports page_update on every success.
                FetchType.FETCH -> {
                    if (!loadMetrics.isDebug) {
                        MallPerfReport.report(
                            event = "rd_tiktokec_meaningful_rendered",
                            fetchType = FetchType.FETCH,
                            loadMetrics = loadMetrics
                        )
                        loadMetrics.isDebug = true
                    }
                    MallPerfReport.report(
                        event = "rd_tiktokec_page_update",
                        fetchType = FetchType.FETCH,
                        loadMetrics = loadMetrics,
                        url = fetchRequest?.sourceUrl
                    )
                    // The navigator is marked as rendered. A debug load retreat is sent only when
                    // the global config is both enabled and in debug mode, its debugPageName
                    // contains "mall", and the current config has a "mall" scene.
                    container.getNavigator()?.let { nav ->
                        MallLoadRetreatListener.markRendered()
                        nav.rendered = true
                        LoadRetreatConfigs.globalConfig.takeIf {
                            it.enable && it.debug
                        }?.debugPageName?.takeIf {
                            it.contains("mall")
                        }?.let {
                            LoadRetreatConfigs.currentConfig().debugScene["mall"]?.let { scene ->
                                LoadRetreatDispatcher.sendLoadRetreat(scene)
                            }
                        }
                    }
                }

                else -> Unit
            }
        }

        if (fetchRequest?.fetchType == FetchType.FETCH) {
            loadMetrics.recordFetchResult(fetchRequest?.sourceUrl, true, false)
        } else if (fetchRequest?.fetchType == FetchType.CACHE) {
            loadMetrics.recordFetchResult(null, false, true)
        }

        // The trace is closed only if one matches the request's traceId and sourceUrl.
        MallPerfTracker.findTrace(
            fetchRequest?.traceId,
            fetchRequest?.sourceUrl
        )?.apply {
            this.totalEnd = System.currentTimeMillis()
            this.isSuccess = isSuccess
            MallPerfTracker.endTrace(startTime, null)
        }
        pageRenderOver = true
    }

    private fun onLoadRequiredOver() {
        PerfLogger.instance.logPerf(TAG, "checkLoadOver runnable, ${fetchRequest?.fetchType}, " +
                "onLoadRequiredOver, router extension loadOver callback")
        // Notifies the render state holder first and then refreshes the watermark, if a watermark
        // controller exists.
        renderStateHolder.onLoadOver()
        container.getWatermarkController()?.refresh()
    }

    private fun notifyPageLoadOver() {
        PerfLogger.instance.logPerf(TAG, "checkLoadOver runnable, ${fetchRequest?.fetchType}," +
                " notifyPageLoadOver, router extension page load over")
        // Split frame is enabled only while the router is resumed; a null fetchType returns from
        // this method without doing anything.
        if (container.router.isResumed()) {
            container.enableSplitFrame(fetchRequest?.fetchType ?: return)
        }
    }

    override fun onItemRenderError(item: MixMallItem?, reason: String) {
        val item = item ?: return
        if (!registeredItems.contains(item)) return
        // Items in neither set, because they were never added or have already ended or failed, are
        // ignored, so repeated error callbacks have no effect.
        if (pendingRenderItems.contains(item) || pagePendingItems.contains(item)) {
            // The item is removed only from pagePendingItems; if it is in pendingRenderItems it
            // stays there.
            pagePendingItems.remove(item)
            recordItemStat(item, ItemStage.ITEM_RENDER_ERROR)
        } else {
            return
        }
        // An error on a blocking card ends the page as a failure right away. It also drops the
        // request, tells the chunk controller that loading is over, unregisters this listener and
        // marks the load state false.
        if (item.renderBlocking) {
            val perfLogger =  PerfLogger.instance
            perfLogger.logPerf(TAG, "${fetchRequest?.fetchType} onItemRenderError: $item")
            fetchRequest?.let { chunkController?.removeRequest(it) }
            loadMetrics.recordSourceTime(fetchRequest?.fetchType ?: FetchType.OTHER)
            //渲染阻塞卡片出现异常，直接结束页面上传性能日志
            finishPageRender(false)
            // 阻塞卡片出现异常后直接触发后续继续请求任务
            perfLogger.logPerf("requestChunk", "notifyPageLoadOver")
            chunkController?.notifyLoadOver(fetchRequest?.fetchType ?: FetchType.OTHER)
            perfLogger.logPerf(TAG, "unregister")
            container.getEventListeners()?.remove(this)
            chunkController?.setLoadState(fetchRequest?.fetchType ?: FetchType.OTHER, false)
        } else {
            // A card that does not block only re-checks the sets, so the page can still finish
            // once the other items complete.
            checkLoadOver(false)
        }
    }

    override fun onItemRenderEnd(item: MixMallItem?, cardLoadMetrics: CardLoadMetrics?) {
        // A null item is never in registeredItems, so it returns here, and the later null check
        // cannot fail.
        if (!registeredItems.contains(item)) return
        if (pendingRenderItems.contains(item) || pagePendingItems.contains(item)) {
            PerfLogger.instance.logPerf(TAG, "${fetchRequest?.fetchType} onItemRenderEnd: $item")
            val type = fetchRequest?.fetchType ?: FetchType.OTHER
            // For FETCH loads, the card's metrics are flagged as pre-decoded.
            if (type == FetchType.FETCH && cardLoadMetrics != null) {
                cardLoadMetrics.isPreDecoded = true
            }
            val item = item ?: return
            pendingRenderItems.remove(item)
            pagePendingItems.remove(item)
            recordItemStat(item, ItemStage.ITEM_RENDER_END)
        } else {
            return
        }
        checkLoadOver(false)
    }

    /**
     * @param stage item所处的类型
     */
    fun recordItemStat(item: MixMallItem, stage: ItemStage) {
        val type = fetchRequest?.fetchType ?: return
        // isInsertTypeCard comes from hasLynxCard and isLynxCard from hasGecCard; when an item has
        // both, the lynx branch is chosen.
        val isInsertTypeCard = item.hasLynxCard()
        val isLynxCard = item.hasGecCard()
        when (stage) {
            ItemStage.ITEM_BIND_START -> if (isInsertTypeCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.jankCount++
                    FetchType.FETCH -> loadMetrics.imageCount++
                    else -> Unit
                }
            } else if (isLynxCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.slowFrameCount++
                    FetchType.FETCH -> loadMetrics.listCount++
                    else -> Unit
                }
            } else {
                when (type) {
                    FetchType.CACHE -> loadMetrics.rawStatusCode++
                    FetchType.FETCH -> loadMetrics.threadCount++
                    else -> Unit
                }
            }

            ItemStage.ITEM_RENDER_ERROR -> if (isInsertTypeCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.memoryLevel++
                    FetchType.FETCH -> loadMetrics.videoCount++
                    else -> Unit
                }
            } else if (isLynxCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.gcCount++
                    FetchType.FETCH -> loadMetrics.nodeCount++
                    else -> Unit
                }
            } else {
                when (type) {
                    FetchType.CACHE -> loadMetrics.fetchCount++
                    FetchType.FETCH -> loadMetrics.cacheHitCount++
                    else -> Unit
                }
            }

            ItemStage.ITEM_RENDER_END -> if (isInsertTypeCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.cpuLevel++
                    FetchType.FETCH -> loadMetrics.textCount++
                    else -> Unit
                }
            } else if (isLynxCard) {
                when (type) {
                    FetchType.CACHE -> loadMetrics.oomCount++
                    FetchType.FETCH -> loadMetrics.viewCount++
                    else -> Unit
                }
            } else {
                when (type) {
                    FetchType.CACHE -> loadMetrics.frameDropCount++
                    FetchType.FETCH -> loadMetrics.cacheMissCount++
                    else -> Unit
                }
            }
        }
    }

    companion object {
        private const val TAG = "ECMMKPageTrace"

        /**
         * invokeDelayed 为 true 时将任务投递到主线程稍后执行，否则立即执行
         */
        fun invokeDelayed(action: () -> Unit, invokeDelayed: Boolean) {
            if (invokeDelayed) {
                // When the hybrid data service is available, the action is posted to the main
                // looper; otherwise DelayedTaskRunner runs it with a delay of 0.
                if (ServiceManager.get().getService(IHybridDataService::class.java).isAvailable()) {
                    BPEAHandler(Looper.getMainLooper()).post {
                        action()
                    }
                } else {
                    DelayedTaskRunner.runDelayed (
                        delayMillis = 0
                    ) { action() }
                }
            } else {
                // When no delay is asked for, the action runs synchronously on the calling thread.
                action()
            }
        }
    }
}
