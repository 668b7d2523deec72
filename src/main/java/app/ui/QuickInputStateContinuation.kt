/*
 * Runs two collections in sequence as one resumable suspend block. First the quick input view
 * model's job is collected with a QuickInputSyncLambda. Then its stateFlow is collected with an
 * EmitCollector built from the view and the launch scope. The label field picks the stage to run
 * on resume, and the scope field carries the scope received by create across the first suspension.
 */
package app.ui

import Y.EmitCollector
import android.view.View
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import kotlin.Unit

// IMUnifiedQuickInputDialogFragment$onViewCreated$1
class QuickInputStateContinuation(
    val fragment: IMUnifiedQuickInputDialogFragment,
    val view: View,
    completion: SuspendContinuation<Any?>?,
) : SuspendBlock(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    var scope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<kotlin.Unit> {
        val k = QuickInputStateContinuation(fragment, view, completion as SuspendContinuation<Any?>)
        // The value passed to invoke becomes the scope that the label 0 step reads.
        k.scope = value
        return k as SuspendContinuation<kotlin.Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as SuspendContinuation<*>) as QuickInputStateContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$1")
        val o1 = SuspendMarker.get()
        val f: LaunchScope
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                f = scope as LaunchScope
                val km = fragment.getQuickInputViewModel().job
                val h = QuickInputSyncLambda(null)
                // Saved so that the label 1 branch can recover the scope after resuming.
                scope = f
                label = 1
                if (FlowUtils.collectWith(km, this, h) == o1) {
                    TraceLogger.end("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$1")
                    return o1
                }
            }

            1 -> {
                f = scope as LaunchScope
                ResultUtils.throwOnFailure(result)
            }

            2 -> {
                ResultUtils.throwOnFailure(result)
                throw NothingValueError()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val j = fragment.getQuickInputViewModel().stateFlow
        val collector = EmitCollector(view, f, 3)
        // Cleared before the last suspension, since no later stage reads it.
        scope = null
        label = 2
        if (j.collect(collector, this) == o1) {
            TraceLogger.end("IMUnifiedQuickInputDialogFragment@9799.onViewCreated\$1")
            return o1
        }
        // A resume at label 2 and a second collect that returns without suspending both end in
        // NothingValueError.
        throw NothingValueError()
    }
}
