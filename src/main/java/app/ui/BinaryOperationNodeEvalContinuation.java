/*
 * Continuation for a suspended BinaryOperationNode evaluation: it keeps the pending label and a
 * context object between suspensions, and invokeSuspend resumes by re-entering node.evalAsync with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.BinaryOperationNode", f = "Node.kt", l = {178, 179}, m = "eval")
public final class BinaryOperationNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final BinaryOperationNode node;
    public int label;
    public Object context;

    public BinaryOperationNodeEvalContinuation(BinaryOperationNode binaryOperationNode, Continuation<? super BinaryOperationNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = binaryOperationNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BinaryOperationNode@aa7d.eval$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever evalAsync returns, a final value or the coroutine suspension marker, is passed
        // straight back to the caller.
        obj = this.node.evalAsync(null, this);
        TraceLogger.end("BinaryOperationNode@aa7d.eval$1");
        return obj;
    }
}
