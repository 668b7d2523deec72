/*
 * Loads drafts for the fragment's current pageIndex using the caller's sortType and pageSize,
 * passing null as the sub-type. A non-empty result goes to LoadRestAllContinuation on the main
 * dispatcher. A null or empty result changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestAllLoadAction(
    @JvmField val fragment: DraftBoxFragment,
    @JvmField val sortType: Int,
    @JvmField val pageSize: Int,
    @JvmField val filters: DraftFilterQueryParam,
    @JvmField val navState: DraftBoxNavState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("DraftBoxFragment@80e.loadRestAll\$2")
        val loader = this.fragment.getDraftLoader()
        // The second and third arguments come from the constructor, unlike the other loaders,
        // which pass 48 and 0.
        val limit = DraftListQuerySqlLimit(
            this.fragment.pageIndex,
            sortType,
            pageSize
        )
        val context = this.fragment.context
        val filters = this.filters
        val callback = this.fragment.getDraftCallback()
        val navState = this.navState
        val list = loader.loadDrafts(limit, context, null, filters, callback, navState)
        if (list != null && !list.isEmpty()) {
            val loadRestAllContinuation =
                LoadRestAllContinuation(fragment, navState, list)
            withContext(Dispatchers.Main, loadRestAllContinuation)
        }
        TraceLogger.end("DraftBoxFragment@80e.loadRestAll\$2")
    }

}
