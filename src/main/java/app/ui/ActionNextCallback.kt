/*
 * Continues an action's next.trigger chain on the main thread with the same context, after storing
 * the whole returnValues map as one entry under the DTO's returnKey; params is ignored and no
 * dispatcher event is sent.
 */
package app.ui

class ActionNextCallback(
    val invocation: ActionInvocation,
) : ActionCallback2 {
    override fun onCallback(
        returnValues: Map<String, Any?>?,
        params: Map<String, Any?>?,
    ) {
        invocation.run {
            if (Thread.currentThread() == mainHandler.looper.thread) {
                putReturn(returnValues)
                val ctx = context
                ctx.chain.execute(this.dto.next?.trigger, ctx)
            } else {
                mainHandler.postRunnable {
                    invocation.putReturn(returnValues)
                    val ctx = context
                    ctx.chain.execute(this.dto.next?.trigger, ctx)
                }
            }
        }
    }
}
