/*
 * Runs the template tab category load as a suspend block over a CoroutineScope2 of
 * FetchCategoriesResult. It first offers a cached result when template fetching is enabled, then
 * sends a server request whose TemplateCategoryCallback offers the network outcome into the same
 * scope. The fetcher's showCacheEnabled flag is shared state: it is set to PROGRESS here, then
 * moved to SUCCESS by the callback or to FAIL by reportFetchFailure. A collector can therefore
 * receive a cached result followed by a server or fallback result.
 */
package app.ui

import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import kotlin.Unit

/**
 * 模版tab 分类接口相关的 Lambda 对象。[createFetchCategoriesFlow]
 *
 * @see [TemplateTabCategoryFetcher]
 */
class FetchCategoriesFlowLambda(
        val categoryFetcher: TemplateTabCategoryFetcher,
        val fetchParams: TemplateTabFetchCategoryParam
) : suspend CoroutineScope2<FetchCategoriesResult>.() -> Unit {

    companion object {
        /**
         * Shared failure path for onFailed and every failing check in onSuccess. It marks the
         * fetcher FAIL first, so the status is settled before the caller offers its fallback, then
         * reports the error text, code and log id with the time elapsed since the request started.
         */
        fun reportFetchFailure(
                categoryFetcher: TemplateTabCategoryFetcher,
                startTime: Long,
                mobParams: TemplateTabMobParams,
                errorInfo: TemplateErrorInfo
        ) {
            categoryFetcher.showCacheEnabled = FetchStatus.FAIL
            val costTime = AutoCutLauncher.elapsedSince(startTime)
            MvEventReporter.reportFetchCategories(
                    errorType = errorInfo.err,
                    shootWay = mobParams.shootWay,
                    dataListNum = mobParams.dataListNum,
                    logId = errorInfo.logId,
                    success = false,
                    duration = costTime,
                    errorCode = errorInfo.code,
            )
        }
    }

    override suspend fun CoroutineScope2<FetchCategoriesResult>.invoke() {
        // 1. 优先拉取本地缓存
        Trace.beginSection("TemplateTabCategoryFetcher@9acf.createFetchCategoriesFlow$1")
        // PROGRESS is set before the cache read and the request, so the flag reads as in progress
        // until the callback settles it.
        categoryFetcher.showCacheEnabled = FetchStatus.PROGRESS
        if (categoryFetcher.isTemplateFetchEnabled()) {
            // A null cache result is skipped, so the first value may come from the server; a
            // non-null one reaches the collector before any network work starts.
            categoryFetcher.fetchCategoriesFromCache(fetchParams)?.apply { offer(this) }
        }
        // 2. 拉取服务器分类接口
        val startTime = System.currentTimeMillis()
        val mobParams = fetchParams.mobParams
        val repository = categoryFetcher.templateRepository.value
        val panelType = fetchParams.panelType
        val source = fetchParams.source
        val shootWay = mobParams.shootWay
        // The value stored under dataListNum goes into the request body, while dataListNum itself
        // also goes into the query parameters.
        val cacheKey = LocalStorage.read(mobParams.dataListNum)
        // The callback gets this@invoke as requestInfo, so server results are offered into the
        // same scope as the cached one.
        repository.fetchAssetPanelInfo(
                MixedAssetsQueryAdditionalParameters(
                        TemplateSceneMapper.mapScene(TemplateScene.TEMPLATE_TAB),
                        "2",
                        mobParams.dataListNum
                ),
                "tt_template",
                panelType,
                MixedAssetsRequestBodyInfo(
                        null,
                        "tt_template",
                        null,
                        null,
                        null,
                        null,
                        source,
                        null,
                        null,
                        null,
                        null,
                        null,
                        shootWay,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        "",
                        cacheKey,
                        "",
                        null,
                        false,
                        null,
                        ""
                ),
                TemplateCategoryCallback(
                        fetchParams = this@FetchCategoriesFlowLambda.fetchParams,
                        requestInfo = this@invoke,
                        categoryFetcher =
                                this@FetchCategoriesFlowLambda.categoryFetcher,
                        startTime = startTime,
                        mobParams = mobParams
                )
        )
        AwaitKt.InvokeSuspendMethod2(this@invoke) {}
        Trace.endSection("TemplateTabCategoryFetcher@9acf.createFetchCategoriesFlow$1")
    }
}
