/*
 * Holds the suspended state of TakoConversationManager.fetchSubConversationList: a MessageConfig2
 * in L$0, a long in J$0 and pageIndex. invokeSuspend records the resumed value in L$1, flags label
 * and re-enters fetchSubConversationList with this object.
 */
package app.ui;

import unnamed.MessageConfig2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {204, 205}, m = "fetchSubConversationList")
public final class FetchSubConversationListContinuation extends ContinuationImpl2 {
    public final TakoConversationManager manager;
    public MessageConfig2 L$0;
    public Object L$1;
    public long J$0;
    public int pageIndex;
    public int label;

    public FetchSubConversationListContinuation(TakoConversationManager manager, Continuation<? super FetchSubConversationListContinuation> $completion) {
        super($completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConversationModel@ae6d.fetchSubConversationList$1");
        this.L$1 = $result;
        this.label |= 0x80000000;
        // The method's result is returned unchanged after the trace section ends.
        Object continuation = this.manager.fetchSubConversationList(0, 0L, this);
        TraceLogger.end("ConversationModel@ae6d.fetchSubConversationList$1");
        return continuation;
    }
}
