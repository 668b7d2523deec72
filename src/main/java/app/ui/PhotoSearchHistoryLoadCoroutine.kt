/*
 * Loads history records, sorts them, groups them by day, and reports either the page or the error
 * through a callback run on IoDispatcher.instance.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun PhotoSearchHistoryLoadCoroutine(
    historyRecordStore: HistoryRecordTracker,
    callback: (HistoryRecordPage) -> Unit,
    errorCallback: (Throwable) -> Unit
) {
    TraceLogger.begin("PhotoSearchHistoryRecordHandler@d979.loadAsync$1")
    // runCatching turns any throw from loading, sorting or grouping into a failed Result; also
    // passes the sorted list on.
    val result = historyRecordStore.runCatching {
        HistoryRecordStore.loadRecords().also {
            HistoryRecordStore.sortRecords(it)
        }.let { HistoryRecordGrouper.groupByDay(it) }
    }
    if (result.isSuccess) {
        val pageState = result.getOrThrow()
        withContext(IoDispatcher.instance) {
            ResultCallbackInvoker(callback, pageState)
        }
    }
    // A Result is either success or failure, so exactly one callback runs.
    val error = result.exceptionOrNull()
    if (error != null) {
        withContext(IoDispatcher.instance) {
            ErrorCallbackInvoker(error, errorCallback)
        }
    }
    TraceLogger.end("PhotoSearchHistoryRecordHandler@d979.loadAsync$1")
}
