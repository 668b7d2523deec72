/*
 * Suspendable task that removes the stored important-type entry for one chat message from the
 * key-value store of the IM core proxy. create makes a fresh instance bound to the same message
 * for a new continuation. invoke builds that instance and calls invokeSuspend at once, which
 * removes the entry synchronously between trace begin and end markers, with no suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$deleteImportantTypeForMsg$1",
        f = "ImportantMsgKvOperator.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteImportantTypeCoroutine extends SuspendFunctionBase implements Function2 {
    // The message whose uuid selects the entry to remove; each instance made by create reuses it.
    public final ChatMessage4 message;

    public DeleteImportantTypeCoroutine(ChatMessage4 iMessage, CoroutineContinuation<? super DeleteImportantTypeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.message = iMessage;
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DeleteImportantTypeCoroutine(this.message, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteImportantTypeCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImportantMsgKvOperator@a019.deleteImportantTypeForMsg$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the store is touched.
        ResultUtils.throwOnFailure(obj);
        try {
            // The removal is keyed by this uuid plus the fixed field a:group_important_type, and
            // the store is looked up anew through ImCoreServiceProvider on every run.
            String uuId = this.message.getUuid();
            ((ConversationListener2) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).store.getEditor().remove(uuId, "a:group_important_type");
            Unit unit = Unit.INSTANCE;
            // This end marker is reached only when the removal returns normally.
            TraceLogger.end("ImportantMsgKvOperator@a019.deleteImportantTypeForMsg$1");
            return unit;
        } catch (Exception exc) {
            throw exc;
        }
    }
}
