/*
 * Collects the fetcher's batch flow, passed through downstream(1000), with a MultiStateCollector
 * tagged 17, and returns only once that collection ends.
 */
package app.ui

import Y.MultiStateCollector

internal class ReadReceiptCollectorOne(
    private val dataSource: ReadReceiptFetcher
) {
    suspend fun suspendReadReceiptDataSource1() {
        TraceLogger.begin("ReadReceiptDataSource\$ReadReceiptFetcher@6649.1")
        dataSource.batchFlowLazy.value.downstream(1000).collect(MultiStateCollector(dataSource, 17))
        TraceLogger.end("ReadReceiptDataSource\$ReadReceiptFetcher@6649.1")
    }
}
