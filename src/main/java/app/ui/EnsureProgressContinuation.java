/*
 * Continuation object for ProducerCoordinator.ensureProgress. It stores the resumption result,
 * flags the label and re-enters ensureProgress with itself as the continuation, all inside a
 * TraceLogger section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ProducerCoordinator", f = "ProducerCoordinator.kt", l = {63}, m = "ensureProgress")
public final class EnsureProgressContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ProducerCoordinator this$0;

    public EnsureProgressContinuation(ProducerCoordinator producerCoordinator, Continuation<? super EnsureProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = producerCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ProducerCoordinator@371.ensureProgress$1");
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both boolean arguments are passed as false on re-entry; they are not kept in fields of
        // this object.
        Object objEnsureProgress = this.this$0.ensureProgress(false, false, this);
        TraceLogger.end("ProducerCoordinator@371.ensureProgress$1");
        return objEnsureProgress;
    }
}
