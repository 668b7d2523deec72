/*
 * Resumes a FilterNotNullCollector's emit: keeps the incoming value in result, sets the high bit
 * of label and calls emit again with null and this object. No trace markers are recorded here.
 */
package app.ui;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1$2", f = "Transform.kt", l = 223, m = "emit")
public final class FilterNotNullEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FilterNotNullCollector collector;

    public FilterNotNullEmitContinuation(FilterNotNullCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
