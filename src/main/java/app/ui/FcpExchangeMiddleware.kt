/*
 * Middleware that times the exchange action around the rest of the chain. It posts start and end
 * events and records the duration against the policy root's identifier; other actions pass
 * straight through.
 */
package app.ui

class FcpExchangeMiddleware : LambdaBase(3), ThreeArgCallback<PriorityPipe<FcpPolicyState>, (Any?) -> Any?, Any?> {
    override fun invoke(reduxStore: PriorityPipe<FcpPolicyState>, next: (Any?) -> Any?, action: Any?): Any? {
        val fcpAction = action as FcpAction
        val type = fcpAction.type as String
        val state = reduxStore.state
        // The root is read before next runs, so the duration is keyed to the node present at the
        // start. For example, start 1000 and end 1040 records 40 ms.
        val policyNode = state.nodeRoot
        val startTime = System.currentTimeMillis()
        if (type == "fcp_execute_exchange_action") {
            ExchangeStartEvent(startTime, policyNode, type)
            TVResizeLog.postSlim()
        }
        val result = next.invoke(fcpAction)
        val endTime = System.currentTimeMillis()
        if (type == "fcp_execute_exchange_action") {
            SearchServiceLiteProxy.delegate.recordDuration(policyNode?.nodeIdentifier, endTime - startTime)
            ExchangeEndEvent(endTime, policyNode, type, startTime)
            TVResizeLog.postSlim()
        }

        return result
    }
}
