/*
 * Collects a BulletinInputPanelAssem's panel state, wrapped in FlowWrapper, into an
 * EmitSwitchCollector bound to the assem, as a suspendable two-argument lambda. Each call to
 * invokeSuspend opens a trace section and branches on label. State 0 starts collecting. State 1 is
 * a resume that only checks the result. Once collection completes, the coroutine returns Unit.
 */
package app.ui

import Y.EmitSwitchCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinInputPanelAssem

class BulletinInputPanelViewCreatedCoroutine(
    val assem: BulletinInputPanelAssem,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume state: 0 means not yet started and 1 means collection is running. Any other value
     * throws.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BulletinInputPanelAssem@78d1.onViewCreated\$6")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed result on resume is rethrown here, ending the coroutine with that
            // exception.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val panelState = assem.panelStateVM().panelState
            val flow = FlowWrapper(panelState)
            val collector = EmitSwitchCollector(assem, 2)
            // Must be set before collect, because collect may suspend and the resume re-enters
            // invokeSuspend with this value.
            label = 1
            if (flow.collect(collector, this) === suspended) {
                TraceLogger.end("BulletinInputPanelAssem@78d1.onViewCreated\$6")
                return suspended
            }
        }
        TraceLogger.end("BulletinInputPanelAssem@78d1.onViewCreated\$6")
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope argument is passed to create, which ignores it. The new instance starts from
        // label 0.
        return (create(scope, completion as CoroutineContinuation<*>) as BulletinInputPanelViewCreatedCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // Copies only the captured assem into the new instance, together with the completion to
        // resume when it finishes.
        return BulletinInputPanelViewCreatedCoroutine(assem, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
