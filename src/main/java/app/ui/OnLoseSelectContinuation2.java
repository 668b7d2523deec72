/*
 * Coroutine continuation for LSProductBeforeLiveWidget.onLoseSelect: on resume it stores the
 * result, sets the sign bit of label and calls onLoseSelect again with itself, wrapping that call
 * in trace begin and end markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.localservice.live.influencer.widget.LSProductBeforeLiveWidget", f = "LSProductBeforeLiveWidget.kt", l = 290, m = "onLoseSelect")
public final class OnLoseSelectContinuation2 extends SuspendContinuationImpl {
    public final LSProductBeforeLiveWidget owner;
    public Object result;
    public int label;

    public OnLoseSelectContinuation2(LSProductBeforeLiveWidget productBeforeLiveWidget, Continuation<? super OnLoseSelectContinuation2> continuation) {
        this.owner = productBeforeLiveWidget;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LSProductBeforeLiveWidget@c27b.onLoseSelect$1");
        this.result = obj;
        // Each resume sets the sign bit, making label negative before onLoseSelect reads this
        // continuation.
        this.label |= Integer.MIN_VALUE;

        Object outcome = this.owner.onLoseSelect(null, this);

        TraceLogger.end("LSProductBeforeLiveWidget@c27b.onLoseSelect$1");
        return outcome;
    }
}
