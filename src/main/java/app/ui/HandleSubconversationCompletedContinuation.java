/*
 * Stores the suspended state of MessageOperatorHandler.handleSubconversationCompleted, keeping a
 * SubConversationConfig, a ChatSessionManager2 and a ConversationInfo across suspensions.
 * invokeSuspend puts the resumed value into L$1, flags label and re-enters
 * handleSubconversationCompleted with this object, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {2262, 2263}, m = "handleSubconversationCompleted")
public final class HandleSubconversationCompletedContinuation extends ContinuationImpl2 {
    public final MessageOperatorHandler handler;
    public Object L$0;
    public Object L$1;
    public int label;
    public SubConversationConfig config;
    public ChatSessionManager2 sessionManager;
    public ConversationInfo conversationInfo;

    public HandleSubconversationCompletedContinuation(MessageOperatorHandler handler, Continuation<? super HandleSubconversationCompletedContinuation> $completion) {
        super($completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MessageOperatorHandler@b589.handleSubconversationCompleted$1");
        this.L$1 = $result;
        this.label |= 0x80000000;
        // The continuation is the fourth argument; what the method returns, value or suspension
        // marker, goes back to the caller unchanged.
        Object continuation = this.handler.handleSubconversationCompleted(null, 0L, 0, this);
        TraceLogger.end("MessageOperatorHandler@b589.handleSubconversationCompleted$1");
        return continuation;
    }
}
