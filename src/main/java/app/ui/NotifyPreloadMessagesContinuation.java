/*
 * Continuation state object for the suspending notifyPreloadMessages call, with slots for a
 * callback and a conversation. On resumption it records the result, marks the label and re-enters
 * the helper with itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotHelper", f = "TakoBotHelper.kt", l = {280,281}, m = "notifyPreloadMessages")
public final class NotifyPreloadMessagesContinuation extends SuspendContinuationImpl {
    public Function0 callback;
    public TakoConversationManager conversation;
    public final TakoBotActionHelper helper;
    public int label;
    public Object resultValue;

    public NotifyPreloadMessagesContinuation(TakoBotActionHelper takoBotActionHelper, Continuation<? super NotifyPreloadMessagesContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = takoBotActionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoBotHelper@93ed.notifyPreloadMessages$1");
        this.resultValue = obj;
        // The sign bit on label tells the helper to resume from this saved state; zeros and null
        // fill the other arguments, and the result, possibly the suspend marker, is returned as
        // is.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.helper.notifyPreloadMessages(0,0L,this,null);
        TraceLogger.end("TakoBotHelper@93ed.notifyPreloadMessages$1");
        return obj2;
    }
}
