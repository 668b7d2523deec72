/*
 * Continuation for the emit call of ConversationFilterCollector. It keeps the label and the latest
 * resume result across suspension. On resume it stores the result, sets the sign bit of label and
 * calls emit again with a null value and itself, so the state reaches the collector. The call is
 * bracketed by trace markers.
 */
package app.ui;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent$certainConversationFlow$$inlined$map$1$2", f = "PigeonConversationComponent.kt", l = 223, m = "emit")
public final class CertainConversationEmitContinuation extends SuspendContinuationImpl {
    public int label;

    public Object result;

    public final ConversationFilterCollector collector;

    public CertainConversationEmitContinuation(ConversationFilterCollector conversationFilterCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = conversationFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonConversationComponent@542a.certainConversationFlow$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null value is passed because the value being emitted is already held in the
        // continuation state that emit resumes from.
        obj = this.collector.emit(null, this);
        TraceLogger.end("PigeonConversationComponent@542a.certainConversationFlow$$inlined$map$1$2$1");
        return obj;
    }
}
