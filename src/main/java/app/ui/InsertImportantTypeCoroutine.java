/*
 * Suspendable task that writes one message's important-type value into the IM core key-value
 * store, keyed by message uuid and conversation id under the field a:group_important_type. It uses
 * the same create, invoke and invokeSuspend chain as the delete task: invoke clones the task for
 * the supplied continuation and runs invokeSuspend straight away, and invokeSuspend does the write
 * synchronously inside trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$insertOrUpdateImportantTypeForMsg$1",
        f = "ImportantMsgKvOperator.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertImportantTypeCoroutine extends SuspendFunctionBase implements Function2 {
    public final ChatMessage4 message;

    public InsertImportantTypeCoroutine(ChatMessage4 iMessage, CoroutineContinuation<? super InsertImportantTypeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.message = iMessage;
    }

    // Each call yields a new instance bound to the same message, so one message can be written for
    // several continuations.
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InsertImportantTypeCoroutine(this.message, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((InsertImportantTypeCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImportantMsgKvOperator@a019.insertOrUpdateImportantTypeForMsg$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before any value is read or written.
        ResultUtils.throwOnFailure(obj);
        try {
            String uuId = this.message.getUuid();
            String id = this.message.getConversationId();
            // The value comes from the message ext map, and a missing entry becomes an empty
            // string, so the write always stores a non-null value; for example, a message with no
            // such ext entry writes "" rather than skipping the write.
            String str = (String) this.message.getExt().get("a:group_important_type");
            if (str == null) {
                str = "";
            }
            ((ConversationListener2) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).store.getEditor().putString(uuId, id, "a:group_important_type", str);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ImportantMsgKvOperator@a019.insertOrUpdateImportantTypeForMsg$1");
            return unit;
        } catch (Exception exc) {
            throw exc;
        }
    }
}
