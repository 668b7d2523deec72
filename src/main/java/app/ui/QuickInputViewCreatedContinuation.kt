/*
 * Collects the quick input view model's stateFlow, wrapped in DropFlow, with an EmitCollector
 * built from the fragment and view, as a resumable suspend block. invoke creates a new instance
 * through create and starts it at label 0. Label 1 marks that the collection has started, so a
 * resume only checks the result.
 */
package app.ui

import Y.EmitCollector
import android.view.View
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import kotlin.Unit

// IMUnifiedQuickInputDialogFragment$onViewCreated$2
class QuickInputViewCreatedContinuation(
    val fragment: IMUnifiedQuickInputDialogFragment,
    val view: View,
    completion: SuspendContinuation<Any?>?,
) : SuspendBlock(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<kotlin.Unit> =
        QuickInputViewCreatedContinuation(fragment, view, completion as SuspendContinuation<Any?>) as SuspendContinuation<kotlin.Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as SuspendContinuation<*>) as QuickInputViewCreatedContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$2")
        val o1 = SuspendMarker.get()
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val j = fragment.getQuickInputViewModel().stateFlow
            val dropFlow = DropFlow(j)
            val collector = EmitCollector(fragment, view, 4)
            // Must be set before collect, because a suspended collect later resumes into this
            // method with label 1.
            label = 1
            if (dropFlow.collect(collector, this) == o1) {
                TraceLogger.end("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$2")
                return o1
            }
        }
        // Reached when collect returns without suspending or after a label 1 resume; both paths
        // finish the trace and return Unit.
        kotlin.Unit.also { TraceLogger.end("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$2") }
        return kotlin.Unit
    }
}
