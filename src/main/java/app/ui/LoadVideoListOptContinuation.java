/*
 * Resume state for SeriesServiceImpl's suspend loadVideoListOpt. On resumption it stores the
 * result, flags itself as resuming and calls loadVideoListOpt with itself as the continuation,
 * between TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl", f = "SeriesServiceImpl.kt", l = {197}, m = "loadVideoListOpt")
public final class LoadVideoListOptContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SeriesServiceImpl this$0;

    public LoadVideoListOptContinuation(SeriesServiceImpl seriesServiceImpl, Continuation<? super LoadVideoListOptContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadVideoListOpt$1");
        this.result = obj;
        // The sign bit stops loadVideoListOpt from allocating a fresh continuation, so it
        // continues from label instead of repeating earlier steps.
        this.label |= Integer.MIN_VALUE;
        // The outcome, possibly COROUTINE_SUSPENDED, goes straight back to the resumer.
        Object loadVideoListOpt = this.this$0.loadVideoListOpt(null, null, null, null, null, null, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadVideoListOpt$1");
        return loadVideoListOpt;
    }
}
