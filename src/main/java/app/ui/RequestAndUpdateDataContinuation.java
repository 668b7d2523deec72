/*
 * Continuation state for the edit view's suspending event list request. When resumed, it stores
 * the incoming result, marks the label, and calls fetchEventList again with itself, so that call
 * can continue from the saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.liveevent.sticker.view.LiveEventCountDownStickerEditView", f = "LiveEventCountDownStickerEditView.kt", l = 205, m = "requestAndUpdateData")
public final class RequestAndUpdateDataContinuation extends SuspendContinuationImpl {

    public final LiveEventCountDownStickerView editView;

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEventCountDownStickerEditView@519b.requestAndUpdateData$1");
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so fetchEventList can tell it
        // apart from a fresh call that needs its own continuation.
        this.label |= Integer.MIN_VALUE;
        Object request = editView.fetchEventList(this);
        TraceLogger.end("LiveEventCountDownStickerEditView@519b.requestAndUpdateData$1");
        return request;
    }

    public RequestAndUpdateDataContinuation(LiveEventCountDownStickerView editView, Continuation<? super RequestAndUpdateDataContinuation> completion) {
        super(completion);
        this.editView = editView;
    }

}
