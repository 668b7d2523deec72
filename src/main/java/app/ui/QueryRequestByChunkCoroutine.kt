/*
 * Starts a chunked bill-info query and stores its subscription in the view model's
 * queryDisposable. It replaces any query already in flight. The request, cache flag and change
 * type go to the bill-info view model's loadBillInfoFlow. The returned stream is observed on the
 * main thread, and each chunk or error is handed to the view model's onQueryChunkSuccess or
 * onQueryChunkError.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

// Loads the bill info in chunks and keeps the resulting subscription on the view model
class QueryRequestByChunkCoroutine(
    private val viewModel: OrderSubmitAssemViewModel,
    private val request: BillInfoRequest,
    private val useCache: Boolean,
    private val changeInfo: ChangeInfo?,
    private val showLoading: Boolean,
    private val isRefresh: Boolean,
    private val errorCollector: ValueErrorCollector<Unit>
) {
    suspend fun run() {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
        // The previous subscription is disposed first, so an older query's chunks stop reaching
        // the view model once the new query starts.
        viewModel.queryDisposable?.dispose()
        // One holder is shared by both callbacks of this subscription. It is passed to each
        // success and error handler call.
        val disposableHolder = ValueBox<Any?>()

        val billInfoVm = viewModel.billInfoViewModel
        // With no bill-info view model there is nothing to load. The stored subscription is
        // cleared, and the trace is closed before the early return.
        if (billInfoVm == null) {
            viewModel.queryDisposable = null
            TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
            return
        }

        val extra = viewModel.extraParams
        // A missing extra-params map becomes an empty map, so the loader always receives a map.
        val extraMap = extra ?: HashMap()
        val changeType = changeInfo?.changeType
        // The first page is loaded as non-preview and every later page as preview.
        val isPreview = viewModel.isFirstPage.not()
        val flow = billInfoVm.loadBillInfoFlow(request, isPreview, extraMap, useCache, true, changeType)

        // A null flow leaves queryDisposable null, the same state as the no-view-model path.
        viewModel.queryDisposable = if (flow != null) {
            val thread = MainScheduler.mainThread()
            val observeOnTerminal = flow.observeOn(thread)
            observeOnTerminal.subscribe(
                Consumer { billInfo -> viewModel.onQueryChunkSuccess(billInfo, disposableHolder, request, showLoading, isRefresh, changeInfo, errorCollector) },
                Consumer { throwable -> viewModel.onQueryChunkError(throwable, disposableHolder, errorCollector) }
            )
        } else {
            null
        }
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
    }
}
