/*
 * Holds the suspension state for handleFollowInputs on an AiChatInputComponent. When resumed,
 * invokeSuspend stores the resumed value, sets the top bit of label, and calls handleFollowInputs
 * again with a null first argument and itself. The call is wrapped in trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

@ContinuationMetadata(c = "com.ss.android.ugc.tools.chat.input.component.AiChatInputFeatureComponent",
        f = "AiChatInputFeatureComponent.kt", l = 770,
        m = "handleFollowInputs")
public final class HandleFollowInputsContinuation extends SuspendContinuationImpl {
    public AIChatGenNode L$0;
    public int label;
    public final AiChatInputComponent this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatInputFeatureComponent@26d0.handleFollowInputs$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit marks this object as a resumed
        // continuation rather than a fresh call.
        this.label |= 0x80000000;
        Object result = this.this$0.handleFollowInputs(null, this);
        TraceLogger.end("AiChatInputFeatureComponent@26d0.handleFollowInputs$1");
        return result;
    }

    public HandleFollowInputsContinuation(AiChatInputComponent aIChatInputComponent,
                                          Continuation<? super HandleFollowInputsContinuation> continuation) {
        super(continuation);
        this.this$0 = aIChatInputComponent;
    }

    /**
     * Set on each resume before the component method is called again.
     */
    public Object result;

}
