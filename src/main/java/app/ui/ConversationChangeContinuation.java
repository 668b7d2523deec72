/*
 * Continuation that holds the resume result and state label for
 * PigeonMessageListComponent.configConversationChange and re-enters that method, passing itself,
 * whenever it is resumed.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent;

@DebugMetadata(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent", f = "PigeonMessageListComponent.kt", l = {201}, m = "configConversationChange")
/* compiled from: PigeonMessageListComponent.kt */
public final class ConversationChangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PigeonMessageListComponent this$0;

    public ConversationChangeContinuation(PigeonMessageListComponent pigeonMessageListComponent, Continuation<? super ConversationChangeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pigeonMessageListComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("PigeonMessageListComponent@9fc5.configConversationChange$1");
        // Stores the resumed value so that configConversationChange can read it from this object.
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin continuation convention that marks this
        // call as a resumption of an existing state machine rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.configConversationChange(this);
        MethodTrace.end("PigeonMessageListComponent@9fc5.configConversationChange$1");
        return outcome;
    }
}
