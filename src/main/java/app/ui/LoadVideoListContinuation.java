/*
 * Resume state for SeriesPlayNextServiceImpl's suspend loadVideoList. Each resumption records the
 * result, marks the continuation as resuming and calls loadVideoList again with itself, so the
 * function can continue from its saved label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesPlayNextImpl", f = "SeriesPlayNextImpl.kt", l = {90}, m = "loadVideoList")
public final class LoadVideoListContinuation extends ContinuationImpl {
    // These four slots keep two long and two object values alive across the suspension of
    // loadVideoList.
    public long J$0;
    public long J$1;
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final SeriesPlayNextServiceImpl this$0;

    public LoadVideoListContinuation(SeriesPlayNextServiceImpl seriesPlayNextServiceImpl, Continuation<? super LoadVideoListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesPlayNextServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesPlayNextImpl@3d7d.loadVideoList$1");
        this.result = obj;
        // Without the sign bit, loadVideoList would wrap this in a new continuation and lose the
        // saved slots and label.
        this.label |= Integer.MIN_VALUE;
        Object loadVideoList = this.this$0.loadVideoList(null, 0, this);
        TraceLogger.end("SeriesPlayNextImpl@3d7d.loadVideoList$1");
        return loadVideoList;
    }
}
