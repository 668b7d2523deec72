/*
 * Coroutine body that opens the batch delete confirmation dialog for a list of conversations. It
 * passes the activity, tag, page key, and success and failure callbacks captured at construction,
 * along with the fixed action name "delete_all". It does not suspend: invoke creates a copy bound
 * to the continuation and runs it at once, returning Unit. Anything beyond showing the dialog is
 * left to the helper and the two callbacks.
 */
package app.ui;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.service.IMInboxBatchActionServiceImpl$batchDeleteChat$1$1", f = "IMInboxBatchActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class BatchDeleteChatAction extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final List<Conversation> $conversations;
    public final Function0<Unit> $onFailure;
    public final Function0<Unit> $onSuccess;
    public final ConversationPageKey $session;
    public final String $tag;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMInboxBatchActionServiceImpl@e929.batchDeleteChat$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed as the resume value is rethrown before the dialog is shown.
        ResultUtils.throwOnFailure(obj);
        InboxBatchActionHelper.INSTANCE.showDeleteConfirmDialog(this.$activity, this.$tag, this.$conversations, this.$session, "delete_all", this.$onSuccess, this.$onFailure);
        Unit unit = Unit.INSTANCE;

        TraceSection.end("IMInboxBatchActionServiceImpl@e929.batchDeleteChat$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Fields are re-passed in constructor order (activity, tag, conversations, session,
        // success, failure), which differs from the dialog call's order.
        return (Continuation<Unit>) (Continuation) new BatchDeleteChatAction(this.$activity, this.$tag, this.$conversations, this.$session, this.$onSuccess, this.$onFailure, (Continuation) completion);
    }

    // The page key is stored as $session, and the first function is the success callback, the
    // second the failure callback.
    public BatchDeleteChatAction(Activity activity, String str, List<Conversation> list, ConversationPageKey pageKey, Function0<Unit> function0, Function0<Unit> function02, Continuation<? super BatchDeleteChatAction> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = activity;
        this.$tag = str;
        this.$conversations = list;
        this.$session = pageKey;
        this.$onSuccess = function0;
        this.$onFailure = function02;
    }
}
