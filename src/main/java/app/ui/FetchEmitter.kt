/*
 * Pushes the key paired with its from tag into the fetcher's single-fetch flow, then logs the
 * call, all inside a begin/end trace span.
 */
package app.ui

internal class FetchEmitter(
    private val dataSource: ReadReceiptFetcher,
    private val fromKey: String,
    private val from: String,
    private val forceFetch: Boolean
) {
    suspend fun suspendReadReceiptDataSource() {
        TraceLogger.begin("ReadReceiptDataSource\$ReadReceiptFetcher@6649.fetch\$1")
        dataSource.fetchFlowLazy.value.emit(Pair(fromKey, from))
        // forceFetch appears only in the log text and has no effect on the emitted pair.
        ImLogger.log(dataSource.sugarContext.logSession, "ReadReceiptFetcher", "fetch, from: $from, forceFetch: $forceFetch", 4)
        TraceLogger.end("ReadReceiptDataSource\$ReadReceiptFetcher@6649.fetch\$1")
    }
}
