/*
 * Runs one batch inbox action as a Kotlin suspend lambda, carrying every argument it needs in
 * final fields. invoke(scope, continuation) calls create to build a fresh copy bound to the
 * continuation, then runs invokeSuspend on that copy with Unit. invokeSuspend branches on
 * actionType: UNSPAM_ALL turns the conversations into IDs and hands them to batchChangeConvSetting
 * on the service singleton, READ_ALL passes the conversation objects to the static batchMarkRead,
 * and any other type does nothing. Each path finishes without suspending and returns Unit inside a
 * TraceLogger begin and end pair.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.service.IMInboxBatchActionServiceImpl$batchChangeConvSettingInfo$1$1", f = "IMInboxBatchActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class BatchConvSettingTask extends SuspendLambdaBase implements Function2 {
    public final BatchActionType actionType;
    public final Activity activity;
    public final String sessionKey;
    public final List<Conversation3> conversations;
    public final ChatPageContext pageContext;
    // silent and forceRefresh, like activity, are read only on the UNSPAM_ALL path.
    public final boolean silent;
    public final boolean forceRefresh;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("IMInboxBatchActionServiceImpl@e929.batchChangeConvSettingInfo$1$1");

        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(o);
        switch (actionType) {
            case UNSPAM_ALL:
                InboxBatchActionServiceImpl serviceInstance = InboxBatchActionServiceImpl.INSTANCE;
                Activity activityRef = this.activity;
                String sessionKeyStr = this.sessionKey;
                List<Conversation3> conversations = this.conversations;
                ArrayList conversationIds = new ArrayList<>(CollectionUtils2.computeCapacity(conversations, 10));
                for (Conversation3 conversation : conversations) {
                    // Keeps list order: three conversations give three IDs in the same positions.
                    conversationIds.add(conversation.getConversationId());
                }
                ChatPageContext pageCtx = this.pageContext;
                BatchActionType actionTypeVal = this.actionType;
                boolean silentFlag = this.silent;
                boolean forceRefreshFlag = this.forceRefresh;
                // Argument order differs from field order: actionType comes second and sessionKey
                // fourth.
                serviceInstance.batchChangeConvSetting(activityRef, actionTypeVal, pageCtx, sessionKeyStr, conversationIds, onComplete, silentFlag, forceRefreshFlag);
                break;

            case READ_ALL:
                String key = this.sessionKey;
                List<Conversation3> convs = this.conversations;
                ChatPageContext ctx = this.pageContext;
                BatchActionType type = this.actionType;
                Function0<Unit> callback = this.onComplete;
                // Receives the Conversation3 objects themselves, a null second argument, and no
                // activity or flags.
                InboxBatchActionServiceImpl.batchMarkRead(key, null, convs, ctx, type, callback);
                break;

            // Other action types make no service call, so onComplete is not passed anywhere from
            // here.
            default:
                break;
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.end("IMInboxBatchActionServiceImpl@e929.batchChangeConvSettingInfo$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance built by create, passing Unit as the initial result.
        return ((SuspendTask) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BatchConvSettingTask(BatchActionType actionType, Activity activity, String sessionKey, List<Conversation3> conversations, ChatPageContext pageContext, boolean silent, boolean forceRefresh, Function0<Unit> onComplete, CoroutineContinuation<? super BatchConvSettingTask> continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, (CoroutineContinuation) continuation);
        this.actionType = actionType;
        this.activity = activity;
        this.sessionKey = sessionKey;
        this.conversations = conversations;
        this.pageContext = pageContext;
        this.silent = silent;
        this.forceRefresh = forceRefresh;
        this.onComplete = onComplete;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> continuation) {
        // The scope argument is ignored; all eight captured fields are copied into the new
        // instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BatchConvSettingTask(actionType, activity, sessionKey, conversations, pageContext, silent, forceRefresh, onComplete,
                (CoroutineContinuation) continuation);
    }
}
