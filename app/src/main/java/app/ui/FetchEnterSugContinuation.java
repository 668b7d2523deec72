/*
 * Carries the suspended state of TakoConversationManager.fetchEnterSug across suspension points.
 * On resumption invokeSuspend stores the incoming value in L$1, sets the high bit of label and
 * calls fetchEnterSug again with itself as the last argument, returning its result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {305, 305}, m = "fetchEnterSug")
public final class FetchEnterSugContinuation extends ContinuationImpl {
    public final TakoConversationManager manager;
    public MessageOperatorHandler handler;
    public Object L$1;
    public int label;

    public FetchEnterSugContinuation(TakoConversationManager manager, Continuation<? super FetchEnterSugContinuation> $completion) {
        super((Continuation) $completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The begin and end trace names bracket just the re-entry call below.
        TraceLogger.begin("ConversationModel@ae6d.fetchEnterSug$1");
        this.L$1 = $result;
        this.label |= 0x80000000;
        Object continuation = this.manager.fetchEnterSug(null, false, false, null, false, null, this);
        TraceLogger.end("ConversationModel@ae6d.fetchEnterSug$1");
        return continuation;
    }
}
