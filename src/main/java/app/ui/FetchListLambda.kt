/*
 * Loads one page of favorite templates for a category through the favorite service of
 * RequestHelper, with trace markers around it; TemplateListLoader does the fetch and passes the
 * result on.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import fetcher.RequestHelper
import kotlin.jvm.internal.AwS172S0101000_21

suspend fun FetchListLambda(
    self: RequestHelper,
    category: TemplateCategoryData,
    param: TemplateTabFetchTemplateParam,
    offset: Int,
    collector: CompositeTemplateListener<AssetItem, TemplateErrorInfo, TemplateGroup>
) {
    TraceLogger.begin("TemplateDataListFetcher@94de.fetchList$2")

    val service = self.favoriteService
    // If there is no favorite service, nothing is fetched and the listener gets no callback; only
    // the trace markers run.
    if (service != null) {
        TemplateListLoader.fetchTemplateList(
            favoriteService = service,
            currentCategory = category,
            fetchParam = param,
            offset = offset,
            count = param.offset,
            listener = collector,
            dataIteratorContext = AwS172S0101000_21(self, offset, 10)
        )
    }

    TraceLogger.end("TemplateDataListFetcher@94de.fetchList$2")
}
