/*
 * Continuation for a suspended IfNode evaluation; resuming stores the incoming value in result,
 * sets the sign bit of label, and re-runs node.evalAsync with this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.IfNode", f = "Node.kt", l = {290, 292, 294}, m = "eval")
public final class IfNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final IfNode node;
    public int label;
    // Held on the continuation so the evaluation context is still available after a suspension.
    public EvalContext context;

    public IfNodeEvalContinuation(IfNode node, Continuation<? super IfNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IfNode@5022.eval$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object evalAsync = this.node.evalAsync(null, this);
        TraceLogger.end("IfNode@5022.eval$1");
        return evalAsync;
    }
}
