/*
 * Suspends until pendingCount yields the first value accepted by a SignalMatchContinuation built
 * from signal, and returns that value.
 */
package app.ui

suspend fun InitWaitSignalCoroutine(session: AutoPickSession, signal: Int): Any? {
    TraceLogger.begin("AutoPickSession@14df.awaitNextSignal\$2\$initWait\$1")
    val pendingCount = session.pendingCount
    val currentSignal = SignalMatchContinuation(signal, null)
    val operand = FlowOperator(currentSignal, pendingCount, 1)
    val result = FlowUtils.awaitFirst(operand)
    TraceLogger.end("AutoPickSession@14df.awaitNextSignal\$2\$initWait\$1")
    return result
}
