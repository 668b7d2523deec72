/*
 * Holds the suspension state for ensureConversationReady on an AiChatManager. When resumed,
 * invokeSuspend stores the resumed value in result, sets the top bit of label, and calls
 * manager.ensureConversationReady again with itself. The call is bracketed by trace begin and end
 * calls.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.tools.service.VPAIChatGenerateServiceProvider",
        f = "VPAIChatGenerateServiceProvider.kt", l = 51,
        m = "ensureConversationReady")
public final class EnsureConversationReadyContinuation extends SuspendContinuationImpl {
    public final AiChatManager manager;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VPAIChatGenerateServiceProvider@1551.ensureConversationReady$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit marks this object as a resumed
        // continuation rather than a fresh call.
        this.label |= 0x80000000;
        Object ensureConversationReady = this.manager.ensureConversationReady(this);
        TraceLogger.end("VPAIChatGenerateServiceProvider@1551.ensureConversationReady$1");
        // The callee's return value is passed back as is, after the trace section has been closed.
        return ensureConversationReady;
    }

    public EnsureConversationReadyContinuation(AiChatManager aiChatManager,
                                               Continuation<? super EnsureConversationReadyContinuation> continuation) {
        super(continuation);
        this.manager = aiChatManager;
    }
}
