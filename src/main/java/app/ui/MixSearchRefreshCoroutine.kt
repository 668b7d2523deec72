package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS111S1200000_3

/**
 * 混搜刷新结果返回后执行的协程块：发起相关请求、渲染首屏并发送页面状态。
 */
internal class MixSearchRefreshCoroutine(
    private val pageResponse: MixPageResponse,
    private val searchParam: EcSearchRequestParam,
    private val repo: MixSearchLoader,
    private val bodyParams: n,
    private val model: MixPageViewModel,
    private val scene: String?,
    private val rootEnterFromType: Int?,
    private val chunkIndex: IntHolder,
    private val traceStats: SearchTraceStats,
    private val resultCallback: ValueBox<String>,
    private val startTime: Long
) {
    /**
     * 执行首屏渲染逻辑；chunk_filter 分块时只发送筛选状态后返回。
     */
    suspend fun run() {
        TraceLogger.begin("EcVSearchRefreshRepo@3203.doWorkPrivate\$1\$1\$onNext\$1\$12")
        PaymentLogger2.LOGGER.log(AFwS183S0000000_9.`get$arr$`(396))
        if (PreloadConfigHolder6.configs.isNotEmpty()
            && SectionTypeChecker.containsSpecialSection(pageResponse)
        ) {
            val kw = searchParam.keyword
            EcomApiLifecycleManager.runInScope(
                kw,
                Dispatchers2.io,
                ManagerCallback(bodyParams, repo, searchParam, scene, rootEnterFromType, null)
            )
        }

        val searchKey = searchParam.keyword
        EcomApiLifecycleManager.runInScope(
            searchKey,
            Dispatchers2.io,
            ApiRequest2(bodyParams, "/aweme/v1/search/stream/bff/ecom/", searchKey, null)
        )

        if (pageResponse.resp?.chunkMeta?.chunkName == "chunk_filter" && repo.bizVm.boardsAbility) {
            PaymentLogger2.LOGGER.log(AFwS183S0000000_9.`get$arr$`(397))
            model.eventFlow.send(
                MixStateEvent(
                    searchResult = pageResponse,
                    isNoMore = true,
                    hasChunkFilter = true
                )
            )
            TraceLogger.end("EcVSearchRefreshRepo@3203.doWorkPrivate\$1\$1\$onNext\$1\$12")
            return
        }

        val productIds = ArrayList<String>().also { ids ->
            pageResponse.cellViews.forEach { v -> v.cardData?.itemId?.let { ids.add(it) } }
        }

        MixSortTrace.beginTrace("mix_v_search_first_screen_render_chunkIndex{${chunkIndex.element}}")

        val chunkName = pageResponse.resp?.chunkMeta?.chunkName
        val packType = pageResponse.resp?.chunkMeta?.productPackType
        // 打包类型为 1 或 2 时优先取类型为 4 的分组中的卡片
        val firstScreenCells: List<String> = when {
            packType == 2 || packType == 1 -> {
                val box = pageResponse.items.firstOrNull { it.type == 4L }?.cells
                if (!box.isNullOrEmpty()) MixSearchLoader.collectLynxUrls(box)
                else MixSearchLoader.collectLynxUrls(pageResponse.cellViews)
            }
            else -> productIds.subList(0, minOf(2, productIds.size))
        }

        PaymentLogger2.LOGGER.log(
            AwS111S1200000_3(chunkName, firstScreenCells, chunkIndex, 0)
        )

        model.pages().renderFirstScreen(
            firstScreenCells,
            MixFirstScreenRenderCallback(
                pageResponse = pageResponse,
                chunkIndex = chunkIndex.element,
                firstScreenCells = firstScreenCells,
                repo = repo,
                traceStats = traceStats,
                resultCallback = resultCallback,
                model = model,
                startTime = startTime,
                productIds = productIds
            ),
            chunkName
        )

        val hasChunkFilter = pageResponse.resp?.chunkMeta?.productPackType == 2 &&
            FeatureFlag5.enabled.value
        model.eventFlow.send(
            MixStateEvent(
                searchResult = pageResponse,
                isNoMore = hasChunkFilter,
                hasChunkFilter = false
            )
        )
        TraceLogger.end("EcVSearchRefreshRepo@3203.doWorkPrivate\$1\$1\$onNext\$1\$12")
    }
}
