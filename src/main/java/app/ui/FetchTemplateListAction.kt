/*
 * Fetches one page of a template's detail list at the given cursor and streams results into a
 * TemplateDetailListCollector that fills the shared TemplateDetailList and the loaded holder.
 * Unlike the detail action, the list cache interceptor is always attached; only the policy choice
 * varies.
 */
package app.ui

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel

/**
 * 实际执行列表分页的网络请求，并收集结果到 TemplateDetailList
 */
class FetchTemplateListAction(
    private val templateId: String,
    private val cursor: Long,
    private val templateType: Int,
    private val pageExtra: String,
    private val lazyLoading: Int,
    private val loaded: BooleanHolder,
    private val startTime: Long,
    private val list: TemplateDetailList
) {
    /**
     * Suspends until the flow completes, so callers see the list updated once this returns.
     */
    suspend operator fun invoke() {
        ServiceCenter.get().applicationService
        MutationFactory.get()
            .createTask(
                GetTemplateDetailListQuery(
                    templateId = templateId,
                    cursor = cursor,
                    templateType = templateType,
                    pageExtra = pageExtra,
                    appVersion = ActivityClassProvider.appVersion(),
                    lazyLoading = lazyLoading
                )
            )
            .also { task ->
                task.addInterceptor(
                    CacheInterceptor(
                        CacheStrategy(
                            TemplateQueries.listCache.value,
                            { result: TemplateDetailListResult -> result.detailList },
                            { model: TemplateDetailListModel -> TemplateDetailListResult(model) },
                            TemplateDetailListResult::class.java,
                            TemplateDetailListModel::class.java
                        )
                    )
                )
                // Cache-first is chosen only for the first page and only with the flag on; for
                // example, cursor 20 with the flag on still takes the else branch.
                if(TemplateFeatureUtils.isCacheDataErrorFix() && cursor == 0L) {
                    task.applyPolicy(CachePolicy.CacheFirst)
                } else {
                    // Later pages, and every page when the flag is off, use this policy with the
                    // same list cache interceptor.
                    task.applyPolicy(CachePolicy.NetWhenCacheMiss)
                }
            }
            .flow()
            .collect(
                TemplateDetailListCollector(loaded, startTime, lazyLoading, templateId, templateType, list)
            )
    }
}
