/*
 * Carries a suspended MemberAssignmentNode evaluation between resumptions and keeps context and
 * receiver as fields; invokeSuspend records the resumed value and calls node.evalAsync again with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.starship.engine.quark.MemberAssignmentNode", f = "Node.kt", l = {235, 236, 237}, m = "eval")
public final class MemberAssignmentNodeEvalContinuation extends ContinuationImpl {
    public Object result;
    public final MemberAssignmentNode node;
    public int label;
    public Object context;
    public Object receiver;

    public MemberAssignmentNodeEvalContinuation(MemberAssignmentNode memberAssignmentNode, Continuation<? super MemberAssignmentNodeEvalContinuation> continuation) {
        super((Continuation) continuation);
        this.node = memberAssignmentNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MemberAssignmentNode@90c0.eval$1");
        // result and the flagged label are set before evalAsync runs, because that call is handed
        // this same object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.node.evalAsync(null, this);
        TraceLogger.end("MemberAssignmentNode@90c0.eval$1");
        return obj;
    }
}
