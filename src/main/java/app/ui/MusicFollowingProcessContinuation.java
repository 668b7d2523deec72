/*
 * Saved state for a suspended run of MusicFollowingHandler.process: the last resumed result, a
 * state label, a saved MusicModel and a saved long. On resumption, invokeSuspend stores the
 * result, sets the sign bit of label and calls process again with itself, inside a begin/end trace
 * pair.
 */
package app.ui;

import X._03KS;
import X._0myo;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * Continuation state of MusicFollowingHandler.process.
 */
@_0myo(c = "com.ss.android.ugc.aweme.ailivephoto.MusicFollowingHandler",
               f = "MusicFollowingHandler.kt", l = 33, m = "process")
public final class MusicFollowingProcessContinuation extends SuspendContinuationImpl {
    public Object lastResult;
    public int label;
    public MusicModel L$0;
    public long J$0;
    public final MusicFollowingHandler handler;

    public MusicFollowingProcessContinuation(MusicFollowingHandler handler, _03KS<? super MusicFollowingProcessContinuation> continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicFollowingHandler@a569.process$1");
        this.lastResult = result;
        // Integer.MIN_VALUE sets only the top bit, so the lower state bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object processed = handler.process(this);
        TraceLogger.end("MusicFollowingHandler@a569.process$1");
        return processed;
    }
}
