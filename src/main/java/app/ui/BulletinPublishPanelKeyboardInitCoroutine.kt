/*
 * Collects a BulletinPublishPanelKeyboardAssem's panel state directly, with no wrapper, into a
 * FlowEmitter bound to the assem, as a suspendable two-argument lambda. label switches between
 * starting the collection and handling a resume. Collection does not end with a value, so control
 * never reaches a Unit return.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel.BulletinPublishPanelKeyboardAssem

class BulletinPublishPanelKeyboardInitCoroutine(
    val assem: BulletinPublishPanelKeyboardAssem,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after collection starts. Any other value on entry throws.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BulletinPublishPanelKeyboardAssem@65e9.initSubscribe\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the result only carries a possible failure, which is rethrown here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val panelState = assem.panelStateVM().panelState
            val collector = FlowEmitter(assem, 29)
            // Moved to 1 ahead of collect, so that a resume arriving after suspension skips
            // starting a second collection.
            label = 1
            if (panelState.collect(collector, this) === suspended) {
                TraceLogger.end("BulletinPublishPanelKeyboardAssem@65e9.initSubscribe\$1")
                return suspended
            }
        }
        // Collecting this flow never completes normally
        throw NothingValueException()
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Runs a newly created copy with Unit rather than this instance, so each invocation starts
        // fresh.
        return (create(scope, completion as CoroutineContinuation<*>) as BulletinPublishPanelKeyboardInitCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // The value argument is unused; the new instance keeps the same assem and the supplied
        // completion.
        return BulletinPublishPanelKeyboardInitCoroutine(assem, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
