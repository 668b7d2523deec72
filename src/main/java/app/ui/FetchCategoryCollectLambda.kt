/*
 * Sends every FetchCategoriesResult from the source into a TemplateCategoryCollector that is bound
 * to the fetcher, param and listener, with trace markers around the run.
 */
package app.ui

import Y.TemplateCategoryCollector
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

suspend fun FetchCategoryCollectLambda(
    categories: ListenerSource2<FetchCategoriesResult>,
    collector: TemplateCategoryFetcher,
    param: TemplateTabFetchCategoryParam,
    listener: CategoryListenerCallback2<TemplateCategoryData, AssetItem, TemplateErrorInfo, CategoryListResult, TemplateGroup>
) {
    TraceLogger.begin("TemplateTabCategoryFetcher@9acf.fetchCategoryList$1")

    // Passes 1 as the last argument, while the template-results variant passes 2 to the same
    // collector type.
    categories.collect(TemplateCategoryCollector(collector, param, listener, 1))

    TraceLogger.end("TemplateTabCategoryFetcher@9acf.fetchCategoryList$1")
}
