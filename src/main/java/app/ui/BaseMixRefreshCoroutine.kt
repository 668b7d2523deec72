package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS117S1200000_9

/**
 * 基础混搜刷新结果返回后执行的协程块：触发上报、渲染首屏并发送页面状态。
 */
internal class BaseMixRefreshCoroutine(
    private val startTime: Long,
    private val endTime: Long,
    private val bodyParams: n,
    private val pageResponse: MixPageResponse,
    private val model: MixPageViewModel,
    private val searchRequest: SearchRequest2,
    private val repo: BaseMixRefreshRepo,
    private val scene: String?,
    private val chunkIndex: IntHolder
) {
    /**
     * 执行首屏渲染逻辑；chunk_filter 分块时只发送筛选状态后返回。
     */
    suspend fun run() {
        TraceLogger.begin("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$7")
        PaymentLogger2.LOGGER.log(AFwS183S0000000_9.`get$arr$`(532))
        val rootEnterFromType = searchRequest.enterInfo.rootEnterFromType
        val preloadListener = repo.searchLogReporter
        if (preloadListener != null) {
            if (PreloadConfigHolder6.configs.isNotEmpty()
                && SectionTypeChecker.containsSpecialSection(pageResponse)
            ) {
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(Dispatchers2.io),
                    null, null,
                    ReportRequest(bodyParams, preloadListener, scene, rootEnterFromType, null),
                    3
                )
            }
            if (preloadListener.enabled) {
                preloadListener.startPreload(bodyParams)
            }
        }

        if (pageResponse.resp?.chunkMeta?.chunkName == "chunk_filter" && repo.bizViewModel.boardsAbility) {
            PaymentLogger2.LOGGER.log(AFwS183S0000000_9.`get$arr$`(533))
            model.eventFlow.send(
                MixStateEvent(
                    searchResult = pageResponse,
                    isNoMore = true,
                    hasChunkFilter = true
                )
            )
            TraceLogger.end("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$7")
            return
        }

        val productIds = ArrayList<String>().also { ids ->
            pageResponse.cellViews.forEach { v -> v.cardData?.itemId?.let { ids.add(it) } }
        }

        val chunkIndexVal = chunkIndex.element
        val chunkName = pageResponse.resp?.chunkMeta?.chunkName
        val packType = pageResponse.resp?.chunkMeta?.productPackType
        // 打包类型为 1 或 2 时优先取类型为 4 的分组中的卡片
        val firstScreenCells: List<String> = when {
            packType == 2 || packType == 1 -> {
                val box = pageResponse.items.firstOrNull { it.type == 4L }?.cells
                if (!box.isNullOrEmpty()) BaseMixRefreshRepo.collectLynxUrls(box)
                else BaseMixRefreshRepo.collectLynxUrls(pageResponse.cellViews)
            }
            else -> productIds.subList(0, minOf(2, productIds.size))
        }
        PaymentLogger2.LOGGER.log(AwS117S1200000_9(chunkName, firstScreenCells, chunkIndex, 1))

        repo.pluginChain?.onTypes(chunkIndexVal, firstScreenCells)

        model.pages().renderFirstScreen(
            firstScreenCells,
            MixLynxPageCallback(
                repo = repo,
                chunkIndex = chunkIndexVal,
                pageResponse = pageResponse,
                startTime = startTime,
                endTime = endTime,
                firstScreenCells = firstScreenCells,
                model = model,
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
        TraceLogger.end("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$7")
    }
}
