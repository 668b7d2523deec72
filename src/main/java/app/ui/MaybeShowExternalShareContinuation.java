/*
 * Holds the resume state of VideoShareAssem.maybeShowExternalShareInThisVideo$suspendImpl.
 * invokeSuspend stores the resumed value, marks label, and re-enters that static method with the
 * assem, a null second argument and this object, passing its return value on. A TraceLogger
 * section wraps the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Continuation for the maybeShowExternalShareInThisVideo coroutine.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem", f = "VideoShareAssem.kt", l = 1152, m = "maybeShowExternalShareInThisVideo$suspendImpl")
public final class MaybeShowExternalShareContinuation extends SuspendContinuationImpl {
    public Aweme L$0;
    public Object result;
    public int label;
    public final VideoShareAssem this$0;

    public MaybeShowExternalShareContinuation(VideoShareAssem videoShareAssem, CoroutineContinuation<? super MaybeShowExternalShareContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = videoShareAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoShareAssem@b354.maybeShowExternalShareInThisVideo$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = VideoShareAssem.maybeShowExternalShareInThisVideo$suspendImpl(this.this$0, null, this);
        TraceLogger.end("VideoShareAssem@b354.maybeShowExternalShareInThisVideo$1");
        return outcome;
    }
}
