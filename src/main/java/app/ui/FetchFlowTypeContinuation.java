/*
 * Holds the resume state for the suspending fetchFlowType call on PollResultCallback. When
 * resumed, it stores the incoming result and calls fetchFlowType again with itself, so that method
 * receives the saved label and result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.repository.FlowTypeRepository", f = "FlowTypeRepository.kt", l = 103, m = "fetchFlowType")
public final class FetchFlowTypeContinuation extends ContinuationImpl {
    /**
     * Resume point read by fetchFlowType; invokeSuspend sets its sign bit before each re-entry.
     */
    public int label;
    public Object result;
    public final PollResultCallback this$0;

    public FetchFlowTypeContinuation(PollResultCallback flowTypeRepository, Continuation<? super FetchFlowTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = flowTypeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FlowTypeRepository@cc0d.fetchFlowType$1");
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001 before
        // fetchFlowType reads it.
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchFlowType returns, a value or a suspension marker, is passed back unchanged
        // after the trace section ends.
        Object object = this.this$0.fetchFlowType(this);
        TraceSection.end("FlowTypeRepository@cc0d.fetchFlowType$1");
        return object;
    }
}
