/*
 * Pushes the list paired with its from tag into the fetcher's batch flow, then logs the call, all
 * inside one begin/end trace span.
 */
package app.ui

internal class BatchFetchEmitter(
    private val dataSource: ReadReceiptFetcher,
    private val list: List<String>,
    private val from: String,
    private val forceFetch: Boolean
) {
    suspend fun suspendReadReceiptDataSource() {
        TraceLogger.begin("ReadReceiptDataSource\$ReadReceiptFetcher@6649.batchFetch\$1")
        dataSource.batchFlowLazy.value.emit(Pair(list, from))
        // forceFetch only shows up in this log text and does not change what gets emitted.
        ImLogger.log(dataSource.sugarContext.logSession, "ReadReceiptFetcher", "batch fetch, from: $from, forceFetch: $forceFetch", 4)
        TraceLogger.end("ReadReceiptDataSource\$ReadReceiptFetcher@6649.batchFetch\$1")
    }
}
