/*
 * Coroutine body that asks the view model to refresh the status of each given group at most once.
 * The view model's groupCounts map serves as a per-group counter. The counter is checked and
 * raised before refreshGroup is called, so a group already at 1 or more is skipped in this pass
 * and in any later pass that shares the map.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchGroupStatusContinuation extends SuspendLambda implements Function2 {
    public final List<String> groupIds;
    public final InboxGroupChatSocialStatusViewModelImpl viewModel;

    public FetchGroupStatusContinuation(List<String> list, InboxGroupChatSocialStatusViewModelImpl inboxGroupChatSocialStatusViewModelImpl, Continuation<? super FetchGroupStatusContinuation> continuation) {
        this.groupIds = list;
        this.viewModel = inboxGroupChatSocialStatusViewModelImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchGroupStatusContinuation(this.groupIds, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchGroupStatusContinuation) (Object) this.create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus$2$5");
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine resumed with a failure, it is rethrown here before any work is done.
        ResultUtils.throwOnFailure(result);

        for (String groupId : this.groupIds) {
            int currentCount = 0;
            Integer runningCount = (Integer) this.viewModel.groupCounts.get(groupId);
            // A group with no entry counts as 0.
            if (runningCount != null) currentCount = runningCount;
            // Example: a group with no entry reads as 0, is stored as 1 and refreshed; on a later
            // pass it reads as 1 and is skipped.
            if (currentCount >= 1) continue;
            // The count is stored before the refresh, so the group is marked as requested even if
            // refreshGroup throws.
            this.viewModel.groupCounts.put(groupId, BoxingUtils.boxInt(currentCount + 1));
            this.viewModel.refreshGroup(groupId, false);
        }

        result = Unit.INSTANCE;
        TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.fetchGroupStatus$2$5");
        return result;
    }
}
