/*
 * Runs, as a suspendable two-argument lambda, the collection of a BasePanelContainerAssem's panel
 * state flow into a FlowCollectorAdapter built from the assem and the view. invokeSuspend is a
 * state machine keyed on label. The first entry starts collecting and hands back the suspended
 * marker. A resume only checks the delivered result.
 */
package app.ui

import android.view.View
import Y.FlowCollectorAdapter
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem

class BasePanelContainerViewCreatedCoroutine(
    val assem: BasePanelContainerAssem,
    val view: View,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collection has begun. Any other value means resume was
     * called without invoke.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BasePanelContainerAssem@a68e.onViewCreated\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered on resume, so an exception raised while collecting ends
            // the coroutine here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val stateFlow = assem.panelStateVM().stateFlow
            val collector = FlowCollectorAdapter(assem, view, 3)
            // Set before collect so that a resume after suspension takes the state 1 branch
            // instead of starting a second collection.
            label = 1
            if (stateFlow.collect(collector, this) === suspended) {
                TraceLogger.end("BasePanelContainerAssem@a68e.onViewCreated\$1")
                return suspended
            }
        }
        // Collecting this flow never completes normally
        throw NothingValueException()
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Runs a new instance from create with Unit as its first result, so every invocation
        // starts at label 0.
        return (create(scope, completion as CoroutineContinuation<*>) as BasePanelContainerViewCreatedCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return BasePanelContainerViewCreatedCoroutine(assem, view, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
