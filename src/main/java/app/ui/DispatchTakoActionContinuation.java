/*
 * Holds the suspended state of MessageOperatorHandler.dispatchTakoAction between resumptions: the
 * action in progress, a spare state slot, the last result and the step label. Resuming stores the
 * result and calls back into dispatchTakoAction with this object, which carries what the handler
 * needs to continue.
 */
package app.ui;

import unnamed.MessageActionImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler",
        f = "MessageOperatorHandler.kt", l = {641, 647, 685, 696, 734, 789, 804, 814, 851}, m = "dispatchTakoAction")
public final class DispatchTakoActionContinuation extends SuspendContinuationImpl {

    public final MessageOperatorHandler handler;
    public MessageActionImpl action;
    public Object state;
    public Object result;
    public int label;

    public DispatchTakoActionContinuation(MessageOperatorHandler handler,
            ContinuationHandle<? super DispatchTakoActionContinuation> completion) {
        super((ContinuationHandle) completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageOperatorHandler@b589.dispatchTakoAction$1");
        this.result = result;
        // Sets the sign bit of label, keeping the step number in its lower bits, before
        // re-entering the handler with a null action.
        label |= Integer.MIN_VALUE;
        Object retVal = this.handler.dispatchTakoAction(null, this);
        TraceLogger.end("MessageOperatorHandler@b589.dispatchTakoAction$1");
        return retVal;
    }
}
