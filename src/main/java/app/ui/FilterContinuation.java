package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher$getResultFlowByUrl$$inlined$filter$1$2", f = "Fetcher.kt", l = 223, m = "emit")
public final class FilterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final KeyedPairFilter filter;

    public FilterContinuation(KeyedPairFilter keyedPairFilter, _03KS continuation) {
        super(continuation);
        this.filter = keyedPairFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Fetcher@eed5.getResultFlowByUrl$$inlined$filter$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.filter.emit(null, this);
        TraceLogger.end("Fetcher@eed5.getResultFlowByUrl$$inlined$filter$1$2$1");
        return emit;
    }
}
