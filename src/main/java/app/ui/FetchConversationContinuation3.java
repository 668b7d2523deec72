/*
 * Continuation for the component's fetchConversation suspend call. It keeps the state label and
 * the latest resume result between suspensions. On resume it records the result, sets the label's
 * sign bit and calls fetchConversation again with itself as the only argument. The call sits
 * between trace begin and end markers.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent", f = "PigeonConversationComponent.kt", l = 51, m = "fetchConversation")
public final class FetchConversationContinuation3 extends SuspendContinuationImpl {
    public int label;

    public Object result;

    public final PigeonConversationComponent component;

    public FetchConversationContinuation3(PigeonConversationComponent pigeonConversationComponent, Continuation2<? super FetchConversationContinuation3> continuation) {
        super((Continuation2) continuation);
        this.component = pigeonConversationComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonConversationComponent@542a.fetchConversation$1");
        this.result = obj;
        // The sign bit tells fetchConversation that this is a resumption and not a first call,
        // while the lower bits keep its position.
        this.label |= Integer.MIN_VALUE;
        obj = this.component.fetchConversation(this);
        TraceLogger.end("PigeonConversationComponent@542a.fetchConversation$1");
        return obj;
    }
}
