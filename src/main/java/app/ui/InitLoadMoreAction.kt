/*
 * Loads the next page of drafts for the draft box. It first enables load-more on the main
 * dispatcher, then loads page pageIndex. It then picks one of three main-thread continuations:
 * reset when the result is empty and the page has reached totalPageSize, failed when it is empty
 * earlier, and success otherwise. The success continuation also receives the start time and the
 * total page count.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InitLoadMoreAction(
    @JvmField val fragment: DraftBoxFragment,
    @JvmField val totalPageSize: Int,
    @JvmField val subType: DraftSubTypeQueryParam,
    @JvmField val filters: DraftFilterQueryParam,
    @JvmField val navState: DraftBoxNavState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("DraftBoxFragment@80e.initLoadMore\$2")
        withContext(Dispatchers.Main, LoadMoreEnableTask(fragment))
        val startTime = System.currentTimeMillis()
        val page = this.fragment.pageIndex
        ToolsLog.info(
            DraftState.logTag,
            "DraftBoxFragment",
            " current start load page = $page ,totalPageSize = ${this.totalPageSize}"
        )
        val loader = this.fragment.getDraftLoader()
        val limit = DraftListQuerySqlLimit(page, 48, 0)
        val context = this.fragment.context
        val subType = this.subType
        val filters = this.filters
        val callback = this.fragment.getDraftCallback()
        val navState = this.navState
        val list = loader.loadDrafts(limit, context, subType, filters, callback, navState)
        // Debug switch that holds the loaded page back to simulate a slow load-more.
        if (DraftProviderAccess.getPrimaryProvider()
                .getIntValue(31744, 0, "draft_box_mock_load_more_slowly", true) == 1
        ) {
            delay(10000L)
        }
        // Null and empty are treated alike. With totalPageSize 3, an empty page 3 ends loading,
        // while an empty page 2 falls through to the failure branch below.
        if (list == null || list.isEmpty()) {
            if (page >= this.totalPageSize) {
                ToolsLog.info(
                    DraftState.logTag,
                    "DraftBoxFragment",
                    "load more end"
                )
                withContext(Dispatchers.Main, LoadMoreResetContinuation(fragment))
                // Each exit path closes the trace itself, so any new early return must do the
                // same.
                TraceLogger.end("DraftBoxFragment@80e.initLoadMore\$2")
                return
            }
        }
        // Reached only when the page is empty but below totalPageSize, so it is reported as a
        // failed load of that page.
        if (list == null || list.isEmpty()) {
            withContext(Dispatchers.Main, LoadMoreFailedContinuation(fragment, page))
            TraceLogger.end("DraftBoxFragment@80e.initLoadMore\$2")
            return
        }
        val loadMoreSuccessContinuation = LoadMoreSuccessContinuation(
            page,
            this.totalPageSize,
            startTime,
            fragment,
            navState,
            list
        )
        withContext(Dispatchers.Main, loadMoreSuccessContinuation)
        TraceLogger.end("DraftBoxFragment@80e.initLoadMore\$2")
    }

}
