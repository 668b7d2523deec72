/*
 * Continuation object for the suspending updateSettableBubbleStylesSuspending call on a
 * ChatCustomizeResourceHelper. When resumed, it saves the result, flags label and re-enters that
 * method, passing null for both other arguments and itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper;

@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper", f = "ChatCustomizeResourceHelper.kt", l = {71,
        91}, m = "updateSettableBubbleStylesSuspending")
public final class ChatCustomizeUpdateBubbleStylesContinuation extends ContinuationImpl {
    public Object L$0;
    // Holds a BubbleStylesState across a suspension so that it is still at hand when the method is
    // re-entered.
    public BubbleStylesState L$1;
    public int label;
    public final ChatCustomizeResourceHelper this$0;

    public ChatCustomizeUpdateBubbleStylesContinuation(ChatCustomizeResourceHelper helper, Continuation<? super ChatCustomizeUpdateBubbleStylesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatCustomizeResourceHelper@2ca6.updateSettableBubbleStylesSuspending$1");
        this.L$0 = obj;
        // Sets only the sign bit and keeps the resume point in the low bits; for example, label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateSettableBubbleStylesSuspending = this.this$0.updateSettableBubbleStylesSuspending(null, null, this);
        TraceLogger.end("ChatCustomizeResourceHelper@2ca6.updateSettableBubbleStylesSuspending$1");
        return objUpdateSettableBubbleStylesSuspending;
    }
}
