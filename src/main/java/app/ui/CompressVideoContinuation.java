/*
 * Continuation object for the suspending compressVideo method of CutOptimizedVideoChosenHandler.
 * It keeps the handler, the parent continuation and a set of public mutable fields. When resumed,
 * invokeSuspend saves the incoming result and re-enters compressVideo with itself as the
 * continuation, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = {3282, 3311}, m = "compressVideo")
public final class CompressVideoContinuation extends SuspendContinuationImpl {
    public CreativeInfo creativeInfo;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public VideoSegment videoSegment;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public boolean Z$4;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final CutOptimizedVideoChosenHandler handler;

    public CompressVideoContinuation(CutOptimizedVideoChosenHandler cutOptimizedVideoChosenHandler, CoroutineContinuation<? super CompressVideoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.handler = cutOptimizedVideoChosenHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.compressVideo$1");
        this.result = obj;
        // Mark the call as a resumption
        this.label |= 0x80000000;
        // The handler is re-entered with fixed null and false arguments and this object as its
        // last argument, and its return value goes straight back to whoever resumed this
        // continuation.
        Object compressResult = this.handler.compressVideo(null, null, false, false, false, false, false, false, false, false, false, null, null, false, null, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.compressVideo$1");
        return compressResult;
    }
}
