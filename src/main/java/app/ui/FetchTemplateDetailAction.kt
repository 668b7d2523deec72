/*
 * Builds one template-detail request from the view model's id, type and source plus feature bits
 * and app version, runs it as a task, and streams each result into a TemplateDetailCollector that
 * writes back into the same view model. The view model's rid must be set before invoking, since
 * requireNotNull throws otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel
import com.ss.android.ugc.aweme.template.viewmodel.TemplateDetailViewModel

/**
 * 实际执行模板详情的网络请求，并收集结果到 ViewModel
 */
class FetchTemplateDetailAction(
    private val viewModel: TemplateDetailViewModel,
    private val startTime: Long
) {
    /**
     * Suspends until the task's flow completes, because collect returns only then.
     */
    suspend operator fun invoke() {
        ServiceCenter.get().applicationService
        MutationFactory.get()
            .createTask(
                GetTemplateDetailQuery(
                    templateId = requireNotNull(viewModel.rid),
                    templateType = viewModel.templateType,
                    sourceId = viewModel.sourceId,
                    featureBits = TemplateFeatureUtils.scenePair().first,
                    appVersion = ActivityClassProvider.appVersion()
                )
            )
            .also { task ->
                if(TemplateFeatureUtils.isCacheDataErrorFix()) {
                    // With the flag on, the detail cache is wrapped with two conversions: a
                    // TemplateDetailResult to its detail model for storing, and a model back into
                    // a result for replay.
                    task.addInterceptor(
                        CacheInterceptor(
                            CacheStrategy(
                                TemplateQueries.detailCache.value,
                                { result: TemplateDetailResult -> result.detail },
                                { model: TemplateDetailModel -> TemplateDetailResult(model) },
                                TemplateDetailResult::class.java,
                                TemplateDetailModel::class.java
                            )
                        )
                    )
                    task.applyPolicy(CachePolicy.CacheFirst)
                } else {
                    // With the flag off, no interceptor is added and the request always uses
                    // network-only.
                    task.applyPolicy(CachePolicy.NetworkOnly)
                }
            }
            .flow()
            .collect(TemplateDetailCollector(startTime, viewModel))
    }
}
