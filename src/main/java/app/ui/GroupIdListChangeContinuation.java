/*
 * Coroutine body that runs when the group id list changes. It keeps groups whose conversation is
 * eligible and whose status is not cached yet, refreshes at most a configured number of them in
 * list order, and then tells the view model the list changed. The cache check locks on the cache
 * map itself, so other code that touches groupStatusCache must lock the same object for the check
 * to hold.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupIdListChangeContinuation extends SuspendLambda implements Function2 {
    public final List<String> groupIds;
    public final InboxGroupChatSocialStatusViewModelImpl viewModel;

    public GroupIdListChangeContinuation(List<String> list, InboxGroupChatSocialStatusViewModelImpl inboxGroupChatSocialStatusViewModelImpl, Continuation<? super GroupIdListChangeContinuation> continuation) {
        this.groupIds = list;
        this.viewModel = inboxGroupChatSocialStatusViewModelImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupIdListChangeContinuation(this.groupIds, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GroupIdListChangeContinuation) (Object) this.create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.onGroupIdListChange$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        ArrayList<String> destination = new ArrayList<>();
        for (String groupId : groupIds) {
            // Each group's conversation is looked up in the social IM store, and the registered
            // service decides whether it is eligible.
            Conversation conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(groupId);
            if (ServiceRegistry.getService().isEligible(conversation)) {
                // Only groups without a cached status are refreshed
                boolean notCached;
                synchronized (viewModel.groupStatusCache) {
                    notCached = !viewModel.groupStatusCache.containsKey(groupId);
                }
                if (notCached) {
                    destination.add(groupId);
                }
            }
        }

        // Keeps only the first limit entries in input order: with 5 candidates and a limit of 3,
        // the first three are refreshed and the other two are skipped this time.
        List ids2 = ListUtils.take(destination, ((Number) ListLimitHolder.limit.getValue()).intValue());
        for (String groupId : (List<String>) ids2) {
            viewModel.refreshGroup(groupId, false);
        }

        // Called even when no group was refreshed, so every list change is reported.
        viewModel.notifyGroupListChanged();
        result = Unit.INSTANCE;
        TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.onGroupIdListChange$1");
        return result;
    }
}
