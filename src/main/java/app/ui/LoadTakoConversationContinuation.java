/*
 * Carries the paused state of TakoConversationManager.loadTakoConversation, whose several
 * suspension points need four object slots, three booleans and two ints. On resumption
 * invokeSuspend keeps the delivered value in L$0, sets bit 31 of label and calls
 * loadTakoConversation again with itself.
 */
package app.ui;

import unnamed.MessageConfig2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {133, 135, 139, 155, 156}, m = "loadTakoConversation")
public final class LoadTakoConversationContinuation extends ContinuationImpl2 {
    public final TakoConversationManager manager;
    public Object L$0;
    public Object L$1;
    public MessageConfig2 L$2;
    public Object L$3;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public int I$0;
    public int I$1;
    public int label;

    public LoadTakoConversationContinuation(TakoConversationManager manager, Continuation<? super LoadTakoConversationContinuation> $completion) {
        super($completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConversationModel@ae6d.loadTakoConversation$1");
        this.L$0 = $result;
        this.label |= 0x80000000;
        // Eight arguments come before the continuation; a change to loadTakoConversation's
        // parameter list must be mirrored here.
        Object loadResult = this.manager.loadTakoConversation(
                0,
                false,
                false,
                false,
                0,
                null,
                false,
                null,
                this
        );
        TraceLogger.end("ConversationModel@ae6d.loadTakoConversation$1");
        return loadResult;
    }
}
