/*
 * Collects the fetcher's single-fetch flow, passed through downstream(DELAY_MILLIS), with a
 * MultiStateCollector tagged 18, and returns only when collection completes.
 */
package app.ui

import Y.MultiStateCollector

internal class ReadReceiptCollectorTwo(
    private val dataSource: ReadReceiptFetcher
) {
    suspend fun suspendReadReceiptDataSource2() {
        TraceLogger.begin("ReadReceiptDataSource\$ReadReceiptFetcher@6649.2")
        dataSource.fetchFlowLazy.value.downstream(DELAY_MILLIS).collect(MultiStateCollector(dataSource, 18))
        TraceLogger.end("ReadReceiptDataSource\$ReadReceiptFetcher@6649.2")
    }
}
