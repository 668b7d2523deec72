/*
 * A continuation that resumes SmartReplyServiceImpl.awaitReadyState: on resume it saves the
 * incoming result, flags the label and re-enters that method with itself, returning whatever that
 * method returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.IMSmartReplyService", f = "IMSmartReplyService.kt", l = {224}, m = "deleteSmartReplyBot")
public final class DeleteSmartReplyBotContinuation extends ContinuationImpl {

    public final SmartReplyServiceImpl this$0;

    public DeleteSmartReplyBotContinuation(SmartReplyServiceImpl impl, Continuation<? super DeleteSmartReplyBotContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = impl;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMSmartReplyService@3112.deleteSmartReplyBot$1");
        this.result = obj;
        // Setting the sign bit marks the label as a resumed call, so the state machine reuses this
        // object instead of wrapping a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object access$deleteSmartReplyBot = this.this$0.awaitReadyState(this);
        TraceLogger.endSection("IMSmartReplyService@3112.deleteSmartReplyBot$1");
        return access$deleteSmartReplyBot;
    }
}
