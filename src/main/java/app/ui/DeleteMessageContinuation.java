/*
 * Coroutine body that removes one conversation's search entries by calling deleteByConversationId
 * on the dao of the engine's indexer. If the engine has no indexer, the call is skipped and the
 * coroutine still completes normally with Unit. create passes both the engine and the conversation
 * id to a new instance, and invoke runs that instance once.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.searchcontent.CombinedSearchContentEngine$deleteMessageFromConversation$1", f = "SupervisorSearchContentUpdateEngine.kt", l = {}, m = "invokeSuspend")
public final class DeleteMessageContinuation extends SuspendLambda implements Function2 {
    public final SearchContentEngine $engine;
    // Passed unchanged to the dao. The indexer is looked up when the coroutine runs, not at
    // construction.
    public final String $conversationId;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.deleteMessageFromConversation$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MessageSearchIndexer indexer = this.$engine.getIndexer();
        // A null indexer leaves nothing to delete from, so this becomes a no-op rather than an
        // error.
        if (indexer != null) {
            String conversationId = this.$conversationId;
            indexer.dao.deleteByConversationId(conversationId);
        }
        Unit overrideVoid = Unit.INSTANCE;
        TraceLogger.end("CombinedSearchContentEngine@35ee.deleteMessageFromConversation$1");
        return overrideVoid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMessageContinuation(this.$engine, this.$conversationId, (Continuation) continuation);
    }

    public DeleteMessageContinuation(SearchContentEngine engine, String str, Continuation<? super DeleteMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$engine = engine;
        this.$conversationId = str;
    }
}
