/*
 * Runs PaymentHistoryQueryLambda through TimeoutHelper and returns its result unchanged. apply
 * closes the trace span after the call returns and before the value is handed back.
 */
package app.ui

internal class ResubscribeHistoryOrderMapJob {

    suspend fun run(): Any? {
        TraceLogger.begin("ResubscribeStrategy@84ad.resubscribe\$1\$historyOrderMapJob\$1")
        return TimeoutHelper.runWithTimeout(
            3000,
            PaymentHistoryQueryLambda()
        ).apply {
            TraceLogger.end("ResubscribeStrategy@84ad.resubscribe\$1\$historyOrderMapJob\$1")
        }

    }
}
