/*
 * Middleware that passes each action to next and returns its result unchanged. Depending on the
 * action type, it posts start and end timing events with the store around that call.
 */
package app.ui

class FcpModifyNodeMiddleware(node: FcpPolicyNode?) : LambdaBase(3), ThreeArgCallback<PriorityPipe<FcpPolicyState>, (Any?) -> Any?, Any?> {
    override fun invoke(reduxStore: PriorityPipe<FcpPolicyState>, next: (Any?) -> Any?, action: Any?): Any? {
        val fcpAction = action as FcpAction
        val type = fcpAction.type as String
        // Both timestamps bracket next, so the end event's span covers the downstream middleware
        // and the reducer.
        val startTime = System.currentTimeMillis()
        if (type != "fcp_modify_node_action") {
            ModifyNodeStartEvent(startTime, reduxStore, type)
            TVResizeLog.postSlim()
        }
        val result = next.invoke(fcpAction)
        val endTime = System.currentTimeMillis()
        if (type != "fcp_modify_node_action") {
            ModifyNodeEndEvent(endTime, reduxStore, type, startTime)
            TVResizeLog.postSlim()
        }
        return result
    }
}
