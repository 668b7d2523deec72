/*
 * Holds the suspended state of an AssignmentNode evaluation; when the coroutine resumes,
 * invokeSuspend records the result and calls node.evalAsync again, passing this object as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.AssignmentNode", f = "Node.kt", l = {211}, m = "eval")
public final class AssignmentNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final AssignmentNode node;
    public int label;
    public EvalContext context;

    public AssignmentNodeEvalContinuation(AssignmentNode node, Continuation<? super AssignmentNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AssignmentNode@466c.eval$1");
        this.result = result;
        // By Kotlin coroutine convention, setting the sign bit of label marks that evalAsync is
        // being re-entered on resumption rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object evalAsync = this.node.evalAsync(null, this);
        TraceLogger.end("AssignmentNode@466c.eval$1");
        return evalAsync;
    }
}
