/*
 * Collects the panel state of a BulletinCommentKeyboardPanelAssem, wrapped in FlowWrapper, into a
 * FlowEmitter bound to the assem, as a suspendable two-argument lambda. label drives the control
 * flow. The first entry starts collecting, and a resume in state 1 only checks the result. When
 * collection finishes, the coroutine ends with Unit.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentKeyboardPanelAssem

class BulletinCommentKeyboardInitCoroutine(
    val assem: BulletinCommentKeyboardPanelAssem,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 until collection starts, then 1. Any other value on entry is rejected as a resume without
     * invoke.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BulletinCommentKeyboardPanelAssem@9c98.initSubscribe\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val panelState = assem.panelStateVM().panelState
            val flow = FlowWrapper(panelState)
            val collector = FlowEmitter(assem, 41)
            // Recorded before collect so that a later resume skips straight to the result check
            // instead of collecting again.
            label = 1
            if (flow.collect(collector, this) === suspended) {
                TraceLogger.end("BulletinCommentKeyboardPanelAssem@9c98.initSubscribe\$1")
                return suspended
            }
        }
        // Reached when collect returns without suspending, and again after a resume. Either way it
        // closes the trace section opened on this entry.
        TraceLogger.end("BulletinCommentKeyboardPanelAssem@9c98.initSubscribe\$1")
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Builds a fresh copy bound to the given completion and runs it with Unit, leaving this
        // instance's label untouched.
        return (create(scope, completion as CoroutineContinuation<*>) as BulletinCommentKeyboardInitCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return BulletinCommentKeyboardInitCoroutine(assem, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
