/*
 * A queue entry that holds a request, the continuation that resumes its waiting flow, its chain,
 * its mutable state and its child ops.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation

data class PendingOp(
    val request: MotaRequest<*>,
    val continuation: CancellableContinuation<PendingOp>,
    val chain: InterceptorChain,
    var state: OpState = OpState.Default,
    val children: MutableList<PendingOp> = ArrayList()
) {
    override fun toString(): String = "$request, $state"
}
