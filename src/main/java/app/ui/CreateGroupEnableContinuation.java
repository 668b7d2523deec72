/*
 * Holds the suspended state of an emit step on a mapped flow. When resumed, it stores the result,
 * flags the call as a resumption and calls emit on the held TaggedFlowCollector with itself.
 * Whatever emit returns, including the suspension marker, goes back unchanged.
 */
package app.ui;

import Y.TaggedFlowCollector;

@CoroutineDebugInfo(c = "detailpage.actions.CreateGroupChatActionKt$updateEnable$1$invokeSuspend$$inlined$map$1$2", f = "CreateGroupChatAction.kt", l = 223, m = "emit")
public final class CreateGroupEnableContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TaggedFlowCollector $this_unsafeFlow;

    public CreateGroupEnableContinuation(TaggedFlowCollector collector, CoroutineContinuation continuation) {
        super(continuation);
        this.$this_unsafeFlow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.$this_unsafeFlow.emit(null, this);
    }
}
