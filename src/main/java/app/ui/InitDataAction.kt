/*
 * Runs the initial load of the draft box. On the IO dispatcher it refreshes the loader's total
 * page count, then computes free-up space, publishes totalPage to the repository's LiveData, and
 * loads the current page of drafts. If a list comes back, it hands the list to the UI continuation
 * on the main dispatcher. The order matters because totalPage is read only after the total-page
 * continuation has finished.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitDataAction(
    @JvmField val fragment: DraftBoxFragment,
    @JvmField val navState: DraftBoxNavState,
    @JvmField val subType: DraftSubTypeQueryParam,
    @JvmField val filters: DraftFilterQueryParam,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("DraftBoxFragment@80e.initData\$1")
        val startTime = System.currentTimeMillis()
        val loader = this.fragment.getDraftLoader()
        val draftTotalPageContinuation =
            DraftTotalPageContinuation(loader, navState, subType, filters, false)
        withContext(Dispatchers.IO, draftTotalPageContinuation)
        this.fragment.getDraftLoader().getTotalPageFreeUpSpace(navState, subType, filters)
        val liveData = this.fragment.getDraftRepository().totalPageLiveData
        val totalPage = this.fragment.getDraftLoader().totalPage
        LiveDataExt.postOrSetValue(liveData, totalPage)
        val vm2 = this.fragment.getDraftLoader()
        val page = this.fragment.pageIndex
        // Uses the same page arguments, pageIndex and 48, as InitLoadMoreAction.
        val limit = DraftListQuerySqlLimit(page, 48, 0)
        val context2 = this.fragment.context
        val subType2 = this.subType
        val filters = this.filters
        val callback = this.fragment.getDraftCallback()
        val navState = this.navState
        val list = vm2.loadDrafts(limit, context2, subType2, filters, callback, navState)
        ToolsLog.warn(
            DraftState.logTag,
            "DraftBoxFragment",
            "items = ${list?.size} , ${System.currentTimeMillis() - startTime}"
        )
        // A null list skips the UI step, but the item count and elapsed time above are logged
        // either way.
        if (list != null) {
            val draftInitUiContinuation = DraftInitUiContinuation(
                fragment,
                list,
                navState,
                subType2,
                filters
            )
            withContext(Dispatchers.Main, draftInitUiContinuation)
        }
        TraceLogger.end("DraftBoxFragment@80e.initData\$1")
    }

}
