/*
 * Continuation for the component's ensureConversation suspend call. Between suspensions it holds a
 * conversation value, the state label and the latest resume result. On resume it stores the
 * result, sets the label's sign bit and re-enters ensureConversation with a null first argument
 * and itself, inside trace markers.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent", f = "PigeonConversationComponent.kt", l = {43, 44}, m = "ensureConversation")
public final class EnsureConversationContinuation extends SuspendContinuationImpl {
    // Holds a value that ensureConversation needs again after it resumes.
    public Object conversation;

    public int label;

    public Object result;

    public final PigeonConversationComponent component;

    public EnsureConversationContinuation(PigeonConversationComponent pigeonConversationComponent, Continuation2<? super EnsureConversationContinuation> continuation) {
        super((Continuation2) continuation);
        this.component = pigeonConversationComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonConversationComponent@542a.ensureConversation$1");
        this.result = obj;
        // The sign bit marks a resumption; the low bits still tell ensureConversation where to
        // continue.
        this.label |= Integer.MIN_VALUE;
        obj = this.component.ensureConversation(null, this);
        TraceLogger.end("PigeonConversationComponent@542a.ensureConversation$1");
        return obj;
    }
}
