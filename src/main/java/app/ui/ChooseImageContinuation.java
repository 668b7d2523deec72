/*
 * Continuation state for the suspending image-choose handle call. invokeSuspend saves the resumed
 * value, flags the label and re-enters the action's handle with itself.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.SeaLiveChooseImageAction", f = "SeaLiveChooseImageAction.kt", l = 28, m = "handle")
public final class ChooseImageContinuation extends SuspendContinuationImpl {
    public Object pendingArg;
    public int label;
    public final ChooseImageAction action;

    public ChooseImageContinuation(ChooseImageAction action, Continuation<? super ChooseImageContinuation> continuation) {
        super((Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SeaLiveChooseImageAction@a35a.handle$1");
        this.pendingArg = obj;
        // The top bit marks a resume, so handle continues from the saved label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object handle = this.action.handle(null, this);
        TraceSection.end("SeaLiveChooseImageAction@a35a.handle$1");
        return handle;
    }
}
