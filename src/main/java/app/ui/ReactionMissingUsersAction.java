/*
 * Suspend lambda that, for each user id in a list, calls a five-argument callback with the id,
 * null, false, the source tag "im_chat_reaction" and the view model's conversation id, then
 * returns Unit. It never suspends, so all calls run one after another in list order within a
 * single run of the body.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel$fetchMissingUsers$1", f = "IMReactionListSheetViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReactionMissingUsersAction extends SuspendLambda implements Function2 {

    public final FiveArgCallback<String, String, Boolean, String, UserQueryCallback, Unit> callback;
    // An empty list means the callback is never called; a null list makes the loop throw.
    public final List<String> userIds;
    public final IMReactionListSheetViewModel viewModel;
    public ReactionMissingUsersAction(List<String> userIds, FiveArgCallback<? super String, ? super String, ? super Boolean, ? super String, ? super UserQueryCallback, Unit> fiveArgCallback, IMReactionListSheetViewModel reactionListSheetViewModel, Continuation<? super ReactionMissingUsersAction> continuation) {
        this.userIds = userIds;
        this.callback = (FiveArgCallback<String, String, Boolean, String, UserQueryCallback, Unit>)fiveArgCallback;
        this.viewModel = reactionListSheetViewModel;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance gets the same id list, callback and view model, so a rerun repeats
        // every call.
        return (Continuation<Unit>)(Continuation)new ReactionMissingUsersAction(this.userIds, this.callback, this.viewModel, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMReactionListSheetViewModel@12da.fetchMissingUsers$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any callback runs.
        ResultKt.throwOnFailure(object);
        // Ids are not deduplicated, so an id listed twice triggers two calls; the conversation id
        // is read fresh from the view model for each one.
        for (Object item : this.userIds) {
            ((FiveArgCallback)this.callback).invoke(item, null, false, "im_chat_reaction", this.viewModel.conversationId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMReactionListSheetViewModel@12da.fetchMissingUsers$1");
        return unit;
    }
}
