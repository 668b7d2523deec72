/*
 * Continuation object for the suspending getCreatorNickName call on OnClickHandlerImpl, holding
 * the resume result and a state label.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl", f = "OnClickHandlerKt.kt", l = {2012}, m = "getCreatorNickName")
public final class CreatorNickNameContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final OnClickHandlerImpl this$0;

    public CreatorNickNameContinuation(OnClickHandlerImpl onClickHandlerImpl, Continuation<? super CreatorNickNameContinuation> continuation) {
        this.this$0 = onClickHandlerImpl;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("OnClickHandlerImpl@7986.getCreatorNickName$1");
        this.result = object;
        // Stores the resumed value and sets the top bit of label to flag a resumption, then
        // re-enters getCreatorNickName with this continuation so it goes on from the saved label.
        this.label |= Integer.MIN_VALUE;
        object = this.this$0.getCreatorNickName(null, this);
        TraceLogger.end("OnClickHandlerImpl@7986.getCreatorNickName$1");
        return object;
    }
}
