/*
 * Holds the state for resuming the helper's readUserBubbleStyleAndCheckExpiry. On each resumption
 * invokeSuspend records the value it was given, marks label and re-enters that method with this
 * object, returning whatever the method returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = {246, 255}, m = "readUserBubbleStyleAndCheckExpiry")
public final class ReadUserBubbleStyleContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ChatCustomizeHelper helper;

    public ReadUserBubbleStyleContinuation(ChatCustomizeHelper helper, SuspendContinuation<? super ReadUserBubbleStyleContinuation> continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace span wraps only the re-entry into the helper and ends before its value is
        // returned.
        TraceLogger.begin("ChatCustomizeHelper@4a41.readUserBubbleStyleAndCheckExpiry$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit without disturbing the lower bits of label,
        // which the helper reads from this object when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.helper.readUserBubbleStyleAndCheckExpiry(this);
        TraceLogger.end("ChatCustomizeHelper@4a41.readUserBubbleStyleAndCheckExpiry$1");
        return obj2;
    }
}
