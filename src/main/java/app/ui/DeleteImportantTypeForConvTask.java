/*
 * Suspend-lambda task that removes one conversation's entries from the important-message store,
 * reached through the social IM key-value store. The conversation id is captured at construction.
 * create copies that id into a fresh task bound to the given continuation, and invoke builds that
 * copy and runs its body at once. The body never suspends and finishes on the first resume.
 * GroupChatCallback and GroupChatListener launch it on the shared IO scope.
 */
package app.ui;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Coroutine that removes a conversation from the important-message store
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$deleteImportantTypeForConv$1", f = "ImportantMsgKvOperator.kt", l = {}, m = "invokeSuspend")
public final class DeleteImportantTypeForConvTask extends SuspendLambdaBase implements Function2 {

    public final String conversationId;

    public DeleteImportantTypeForConvTask(String str, CoroutineContinuation<? super DeleteImportantTypeForConvTask> continuation) {
        // Arity 2 matches Function2, which takes the receiver and the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.conversationId = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        DeleteImportantTypeForConvTask deleteImportantTypeForConvTask = new DeleteImportantTypeForConvTask(this.conversationId, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) deleteImportantTypeForConvTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ImportantMsgKvOperator@a019.deleteImportantTypeForConv$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resumed value that carries a failure is rethrown here, so the store is never touched
        // after a failed resume.
        ResultUtils.throwOnFailure(obj);
        try {
            ((ConversationStore) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).store.getImportantStore().removeConversation(this.conversationId);
        } catch (Exception e) {
            throw e;
        }
        // Returning Unit rather than the suspended marker tells the caller the task completed on
        // this resume.
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ImportantMsgKvOperator@a019.deleteImportantTypeForConv$1");
        return unit;
    }
}
