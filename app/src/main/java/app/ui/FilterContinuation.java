/*
 * Continuation used when KeyedPairFilter.emit suspends: on resume it stores the incoming value and
 * calls emit again with itself, so emit can carry on from the state saved in this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher$getResultFlowByUrl$$inlined$filter$1$2", f = "Fetcher.kt", l = 223, m = "emit")
public final class FilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KeyedPairFilter filter;

    public FilterContinuation(KeyedPairFilter keyedPairFilter, Continuation continuation) {
        super(continuation);
        this.filter = keyedPairFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only the re-entry into emit.
        TraceLogger.begin("Fetcher@eed5.getResultFlowByUrl$$inlined$filter$1$2$1");
        this.result = obj;
        // Setting the sign bit of label marks the continuation as resuming, which lets emit tell a
        // resume apart from a first call made with the same object.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.filter.emit(null, this);
        TraceLogger.end("Fetcher@eed5.getResultFlowByUrl$$inlined$filter$1$2$1");
        return emit;
    }
}
