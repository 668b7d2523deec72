/*
 * Holds the suspended state of HighlightSelectListViewModel.sendRequest, which has two suspension
 * points, and re-enters that method on resume. The result field receives the resumed value, and
 * label tracks which suspension point was reached.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.highlight.HighlightSelectListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.highlight.HighlightSelectListViewModel", f = "HighlightSelectListViewModel.kt", l = {73,
        76}, m = "sendRequest")
public final class HighlightSendRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HighlightSelectListViewModel this$0;

    public HighlightSendRequestContinuation(HighlightSelectListViewModel highlightSelectListViewModel, Continuation<? super HighlightSendRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = highlightSelectListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("HighlightSelectListViewModel@f6a5.sendRequest$1");
        this.result = obj;
        // The sign bit flags this as a resumption so sendRequest continues from the saved label
        // instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever sendRequest returns, whether a final value or the suspended marker, is passed
        // back to the caller unchanged.
        obj2 = this.this$0.sendRequest(this);
        TraceLogger.end("HighlightSelectListViewModel@f6a5.sendRequest$1");
        return obj2;
    }
}
