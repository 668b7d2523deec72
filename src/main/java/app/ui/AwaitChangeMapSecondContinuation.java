/*
 * Continuation object for CollectorDispatcher.emit. On resumption it saves the incoming result,
 * sets the label flag and calls emit once more with itself as the continuation, inside a
 * TraceLogger section that is closed before returning.
 */
package app.ui;

import Y.CollectorDispatcher;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ProducerCoordinator$awaitChange$lambda$7$$inlined$map$2$2",
        f = "ProducerCoordinator.kt", l = {223}, m = "emit")
public final class AwaitChangeMapSecondContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    // The dispatcher re-entered by invokeSuspend; assigned once in the constructor.
    public final CollectorDispatcher collector;

    public AwaitChangeMapSecondContinuation(CollectorDispatcher producerCoordinator$awaitChange$lambda$7$$inlined$map$2$2, Continuation continuation) {
        super(continuation);
        this.collector = producerCoordinator$awaitChange$lambda$7$$inlined$map$2$2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ProducerCoordinator@371.awaitChange$lambda$7$$inlined$map$2$2$1");
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value, and its return value goes straight back to the caller.
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("ProducerCoordinator@371.awaitChange$lambda$7$$inlined$map$2$2$1");
        return objEmit;
    }
}
