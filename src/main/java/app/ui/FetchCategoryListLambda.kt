/*
 * Works like the category-result collector, but sends FetchTemplatesResult values into the shared
 * TemplateCategoryCollector type, with trace markers around it.
 */
package app.ui

import Y.TemplateCategoryCollector
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

suspend fun FetchCategoryListLambda(
    flowDelegate: ListenerSource2<FetchTemplatesResult>,
    templateFetcher: TemplateCategoryFetcher,
    callback: TemplateTabFetchCategoryParam,
    listener: CategoryListenerCallback2<TemplateCategoryData, AssetItem, TemplateErrorInfo, CategoryListResult, TemplateGroup>
) {
    TraceLogger.begin("TemplateTabCategoryFetcher@9acf.fetchCategoryList$2")

    // The trailing 2 tells this collector apart from the one fed category results, which is given
    // 1.
    flowDelegate.collect(
        TemplateCategoryCollector(
            templateFetcher,
            callback,
            listener,
            2
        )
    )

    TraceLogger.end("TemplateTabCategoryFetcher@9acf.fetchCategoryList$2")

}
