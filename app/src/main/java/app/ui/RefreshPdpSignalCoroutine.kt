/*
 * Awaits the given collector, suspending the caller until it returns, inside a begin and end trace
 * section.
 */
package app.ui

suspend fun refreshPdpSignalCoroutine(valueErrorCollector: ValueErrorCollector<Unit>) {
    TraceLogger.begin("PdpViewModel@209a.handleRefreshPdpInfoResult\$1\$1")
    try {
        valueErrorCollector.await()
    } finally {
        TraceLogger.end("PdpViewModel@209a.handleRefreshPdpInfoResult\$1\$1")
    }
}
