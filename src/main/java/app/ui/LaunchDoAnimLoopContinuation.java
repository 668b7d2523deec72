/*
 * Continuation for AnimSeqShowMgr.launchDoAnimLoop: invokeSuspend saves the resumed value in
 * result, sets the sign bit of label and calls launchDoAnimLoop again with this object, returning
 * its result inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.infrastructure.seqmgr.impl.AnimSeqShowMgrImpl", f = "AnimSeqShowMgrImpl.kt", l = {229, 232}, m = "launchDoAnimLoop")
public final class LaunchDoAnimLoopContinuation extends SuspendContinuationImpl {
    // resource and item are public fields that stay null unless they are set from outside this
    // class.
    public AnimLoopResource resource;
    public AnimSeqItem item;
    public int label;
    public Object result;
    public final AnimSeqShowMgr this$0;

    public LaunchDoAnimLoopContinuation(AnimSeqShowMgr animSeqShowMgr, CoroutineContinuation<? super LaunchDoAnimLoopContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = animSeqShowMgr;
    }

    @Override // SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("AnimSeqShowMgrImpl@5.launchDoAnimLoop$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loopResult = this.this$0.launchDoAnimLoop(this);
        TraceEvent.end("AnimSeqShowMgrImpl@5.launchDoAnimLoop$1");
        return loopResult;
    }
}
