/*
 * Keeps a suspended FunctionCallNode evaluation alive: context, receiver, callee and args persist
 * as fields on this object, and invokeSuspend resumes by calling node.evalAsync with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.FunctionCallNode", f = "Node.kt", l = {97, 101, 105}, m = "eval")
public final class FunctionCallNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final FunctionCallNode node;
    public int label;
    public EvalContext context;
    public Object receiver;
    public Object callee;
    public Object args;

    public FunctionCallNodeEvalContinuation(FunctionCallNode node, Continuation<? super FunctionCallNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FunctionCallNode@af6a.eval$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The trace markers bracket only this re-entry call; evalAsync's return value, possibly
        // the suspension marker, is returned unchanged.
        Object evalAsync = this.node.evalAsync(null, this);
        TraceLogger.end("FunctionCallNode@af6a.eval$1");
        return evalAsync;
    }
}
