/*
 * Runs a resumable two-state coroutine that subscribes the filter bar view model to the chat
 * list's filter state. On first entry it turns that state into a flow, drops null values and
 * collects into a TaggedFlowCollector built from the view model. If collecting suspends, it
 * returns the suspend marker. A later resume with label 1 only rethrows a failure and finishes.
 * Each entry opens a trace section and closes it on both exit paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import Y.TaggedFlowCollector
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxFilterBarViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class InboxFilterBarOnPreparedCoroutine(
    private val viewModel: InboxFilterBarViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // 0 = not started, 1 = suspended in collect
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InboxFilterBarOnPreparedCoroutine(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as InboxFilterBarOnPreparedCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("InboxFilterBarViewModel@c921.onPrepared\$1")
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val source = ChatListApiHolder.getApi().getFilterState().toFlow()
            val flow = FilterNotNullFlow(source)
            val collector = TaggedFlowCollector(viewModel, 8)
            // Set before collecting so that a resume after suspension takes the finishing branch
            // and does not start a second collection.
            label = 1
            if (flow.collect(collector, this) === suspended) {
                TraceSection.end("InboxFilterBarViewModel@c921.onPrepared\$1")
                return suspended
            }
        }
        val unit = Unit
        TraceSection.end("InboxFilterBarViewModel@c921.onPrepared\$1")
        return unit
    }
}
