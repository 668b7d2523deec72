/*
 * Saves the suspended state of TakoConversationManager.fetchInteractiveNovel; when resumed,
 * invokeSuspend keeps the delivered value in L$1, sets the top bit of label and calls
 * fetchInteractiveNovel again with itself as continuation, returning its result.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {332, 331}, m = "fetchInteractiveNovel")
public final class FetchInteractiveNovelContinuation extends ContinuationImpl {
    public final TakoConversationManager manager;
    public MessageOperatorHandler handler;
    public Object L$1;
    public int label;

    public FetchInteractiveNovelContinuation(TakoConversationManager manager, Continuation<? super FetchInteractiveNovelContinuation> $completion) {
        super((Continuation) $completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConversationModel@ae6d.fetchInteractiveNovel$1");
        this.L$1 = $result;
        this.label |= 0x80000000;
        Object continuation = this.manager.fetchInteractiveNovel(null, null, null, this);
        // Closes the trace section opened above under the same name, after fetchInteractiveNovel
        // has returned.
        TraceLogger.end("ConversationModel@ae6d.fetchInteractiveNovel$1");
        return continuation;
    }
}
