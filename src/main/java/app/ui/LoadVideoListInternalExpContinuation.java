/*
 * Resume state for SeriesPlayNextServiceImpl's suspend loadVideoListInternalExp, which continues
 * through fetchPlayNextList. On resumption it keeps the result, flags itself as resuming and
 * re-enters that call inside a trace section, returning whatever it returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesPlayNextImpl", f = "SeriesPlayNextImpl.kt", l = {175}, m = "loadVideoListInternalExp")
public final class LoadVideoListInternalExpContinuation extends ContinuationImpl {
    // L$0 and L$2 keep the Aweme and SourceInfo3 values across the suspension; no L$1 slot is
    // declared here.
    public Aweme L$0;
    public SourceInfo3 L$2;
    public int label;
    public Object result;
    public final SeriesPlayNextServiceImpl this$0;

    public LoadVideoListInternalExpContinuation(SeriesPlayNextServiceImpl seriesPlayNextServiceImpl, Continuation<? super LoadVideoListInternalExpContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesPlayNextServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesPlayNextImpl@3d7d.loadVideoListInternalExp$1");
        this.result = obj;
        // The flagged label lets fetchPlayNextList recognise this continuation and resume from its
        // saved label.
        this.label |= Integer.MIN_VALUE;
        Object fetchPlayNextList = this.this$0.fetchPlayNextList(0, 0, null, null, this);
        TraceLogger.end("SeriesPlayNextImpl@3d7d.loadVideoListInternalExp$1");
        return fetchPlayNextList;
    }
}
