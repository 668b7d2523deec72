/*
 * Continuation object for AiChatGenerateService.createConversation: it stores the resumed result
 * and calls createConversation again, passing itself.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.tools.chat.service.AiChatGenerateService", f = "AiChatGenerateService.kt", l = {189}, m = "createConversation")
public final class ConversationCreateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AiChatGenerateService generateService;

    public ConversationCreateContinuation(AiChatGenerateService aiChatGenerateService, CoroutineContinuation<? super ConversationCreateContinuation> continuation) {
        super(continuation);
        generateService = aiChatGenerateService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatGenerateService@c920.createConversation$1");
        this.result = obj;
        // ORing in the sign bit sets the top bit of label and leaves its low bits unchanged;
        // createConversation receives this object and reads label and result from it.
        this.label |= Integer.MIN_VALUE;
        obj = this.generateService.createConversation(this);
        TraceLogger.end("AiChatGenerateService@c920.createConversation$1");
        return obj;
    }
}
