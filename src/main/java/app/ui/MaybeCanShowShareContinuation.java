/*
 * Holds the resume state of VideoShareViewModel.maybeCanShowExternalShare. invokeSuspend stores
 * the value it is resumed with, marks label, and calls back into that method with this object,
 * returning whatever the method returns. The call runs inside a TraceLogger section named after
 * the method.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel;

/**
 * Continuation for the maybeCanShowExternalShare coroutine.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel", f = "VideoShareViewModel.kt", l = 605, m = "maybeCanShowExternalShare")
public final class MaybeCanShowShareContinuation extends SuspendContinuationImpl {
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final VideoShareViewModel this$0;

    public MaybeCanShowShareContinuation(VideoShareViewModel videoShareViewModel, CoroutineContinuation<? super MaybeCanShowShareContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = videoShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoShareViewModel@3d60.maybeCanShowExternalShare$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay as
        // they were when the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.maybeCanShowExternalShare(this);
        TraceLogger.end("VideoShareViewModel@3d60.maybeCanShowExternalShare$1");
        return outcome;
    }
}
