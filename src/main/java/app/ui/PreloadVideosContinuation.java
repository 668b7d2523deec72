/*
 * Resume state for SeriesServiceImpl's suspend preloadVideos, which continues through
 * fetchPaidCollectionVideoListByVideoId. On resumption it saves the result, marks itself as
 * resuming and re-enters that call between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl", f = "SeriesServiceImpl.kt", l = {240}, m = "preloadVideos")
public final class PreloadVideosContinuation extends ContinuationImpl {
    // J$0 and L$0 keep one long and one object value across the suspension.
    public long J$0;
    public Object L$0;
    public int label;
    public Object result;
    public final SeriesServiceImpl this$0;

    public PreloadVideosContinuation(SeriesServiceImpl seriesServiceImpl, Continuation<? super PreloadVideosContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.preloadVideos$1");
        this.result = obj;
        // The flag in label's top bit makes the callee reuse this object and its saved slots
        // rather than start over.
        this.label |= Integer.MIN_VALUE;
        Object fetchPaidCollectionVideoListByVideoId = this.this$0.fetchPaidCollectionVideoListByVideoId(false, null, 0, this);
        TraceLogger.end("SeriesServiceImpl@1551.preloadVideos$1");
        return fetchPaidCollectionVideoListByVideoId;
    }
}
