/*
 * Saved state for a suspended ForInNode evaluation; invokeSuspend stores the resumed value, flags
 * label, and hands control back to node.evalAsync with this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.ForInNode", f = "Node.kt", l = {315, 322, 329, 335, 341}, m = "eval")
public final class ForInNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final ForInNode node;
    public int label;
    public EvalContext context;
    // These fields live on the continuation object, so any values placed in them survive across
    // each suspension of the evaluation.
    public Object collection;
    public int I$0;
    public int I$1;

    public ForInNodeEvalContinuation(ForInNode forInNode, Continuation<? super ForInNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = forInNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ForInNode@276b.eval$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object evalAsync = this.node.evalAsync(null, this);
        TraceLogger.end("ForInNode@276b.eval$1");
        return evalAsync;
    }
}
