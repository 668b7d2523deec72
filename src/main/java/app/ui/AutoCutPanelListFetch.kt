/*
 * Fetches a panel's categories in parallel in the caller's scope, running one AutoCutCategoryFetch
 * for each entry that ListUtils17.slice returns, and returns the awaited results.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class AutoCutPanelListFetch(
    private val panelModel: AssetPanelModel,
    private val typeIds: List<Int>,
    private val label: String,
) {
    suspend fun fetchPanelList(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val traceName = "AutoCutTemplatesFetchHelper@a483.fetchTemplatePanel\$list\$1"
        TraceLogger.begin(traceName)
        val categories = ListUtils17.slice(panelModel.category_list, 1)
        val deferredList = categories.map { category ->
            scope.async { AutoCutCategoryFetch(category, typeIds, label).fetchCategory() }
        }
        // awaitAll keeps the order of the deferreds, so the results line up with the categories;
        // if any fetch fails, it throws.
        val awaitedList = deferredList.awaitAll()
        TraceLogger.end(traceName)
        return awaitedList
    }
}
