/*
 * Keeps the suspended state of TakoConversationManager.getUserSettingSwitchStatus between
 * suspensions. invokeSuspend saves the value the coroutine resumes with, flags label and calls
 * getUserSettingSwitchStatus again, passing only this object, and returns its result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {255, 253, 258}, m = "getUserSettingSwitchStatus")
public final class GetUserSettingSwitchStatusContinuation extends ContinuationImpl {
    public final TakoConversationManager model;
    public int I$0;
    public Object L$0;
    public Object L$1;
    public int label;

    public GetUserSettingSwitchStatusContinuation(TakoConversationManager model, Continuation<? super GetUserSettingSwitchStatusContinuation> $completion) {
        super((Continuation) $completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConversationModel@ae6d.getUserSettingSwitchStatus$1");
        // The resumed value is kept in L$0 here; I$0 and L$1 are further slots the suspend method
        // can fill between steps.
        this.L$0 = $result;
        this.label |= 0x80000000;
        Object continuation = this.model.getUserSettingSwitchStatus(this);
        TraceLogger.end("ConversationModel@ae6d.getUserSettingSwitchStatus$1");
        return continuation;
    }
}
