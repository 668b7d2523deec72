/*
 * Continuation that carries state across suspension points of
 * MessageOperator.dispatchCommerceAgentAction. When resumed, it stores the incoming result, sets
 * label's sign bit and re-enters dispatchCommerceAgentAction with itself as the continuation, so
 * the method can resume from the saved label. Each resume is bracketed by TraceLogger begin and
 * end.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {127, 159, 171}, m = "dispatchCommerceAgentAction")
public final class DispatchCommerceAgentContinuation extends SuspendContinuationImpl {
    // Slot for a MessageAction2 kept across suspensions; this class never assigns it.
    public MessageAction2 actionState;
    public final MessageOperator operator;
    public int label;
    public Object result;

    public DispatchCommerceAgentContinuation(MessageOperator operator, Continuation<? super DispatchCommerceAgentContinuation> completion) {
        super(completion);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageOperatorHandler@3dad.dispatchCommerceAgentAction$1");
        this.result = result;
        // In Kotlin coroutines, the sign bit marks a continuation that is being resumed; the
        // callee checks for it and clears it before using label.
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.operator.dispatchCommerceAgentAction(null, this);
        TraceLogger.end("MessageOperatorHandler@3dad.dispatchCommerceAgentAction$1");
        return result2;
    }
}
