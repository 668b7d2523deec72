/*
 * Runs block on this TakoScope between matching TraceLogger begin and end calls.
 */
package app.ui

suspend fun TakoScope.launchBatchActionTask(
    block: suspend TakoScope.() -> Unit
) {
    TraceLogger.begin("MessageRequestListVM@32ae.launchBatchActionTask\$1")
    block()
    TraceLogger.end("MessageRequestListVM@32ae.launchBatchActionTask\$1")
}
