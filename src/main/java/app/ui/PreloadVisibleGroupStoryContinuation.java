/*
 * Coroutine body that preloads story details for the visible groups that the view model tracks. It
 * filters the given statuses down to tracked group ids that are not null, returns if none remain,
 * and otherwise wraps the preload in a runnable. When the view model has a publish policy service,
 * the runnable is handed to it under the PreloadGroupStoryDetail source; without one it runs at
 * once on the current thread. Each of the three return paths closes the trace section it opened.
 */
package app.ui;

import Y.PreloadRunnable;

import com.ss.android.ugc.aweme.model.GroupStoryStatus;
import com.ss.android.ugc.aweme.service.IPublishResourceFirstPolicyService;
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadVisibleGroupStoryContinuation extends SuspendLambda implements Function2 {
    public final List<GroupStoryStatus> statuses;
    public final InboxGroupChatSocialStatusViewModelImpl viewModel;
    public final GroupStoryActions actions;

    public PreloadVisibleGroupStoryContinuation(List<GroupStoryStatus> list, InboxGroupChatSocialStatusViewModelImpl inboxGroupChatSocialStatusViewModelImpl, GroupStoryActions groupStoryActions, Continuation<? super PreloadVisibleGroupStoryContinuation> continuation) {
        this.statuses = list;
        this.viewModel = inboxGroupChatSocialStatusViewModelImpl;
        this.actions = groupStoryActions;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadVisibleGroupStoryContinuation(this.statuses, this.viewModel, this.actions, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadVisibleGroupStoryContinuation) (Object) this.create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        ArrayList<String> list = new ArrayList<>();
        for (GroupStoryStatus status : statuses) {
            // Status order is kept, and a group that appears twice in the statuses is added twice.
            if (viewModel.trackedGroupIds.contains(status.getGroupId())) {
                String groupId = status.getGroupId();
                if (groupId != null) list.add(groupId);
            }
        }
        // Nothing to preload, so the method returns before building the task or asking for the
        // policy service.
        if (list.isEmpty()) {
            result = Unit.INSTANCE;
            TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1");
            return result;
        }

        PreloadRunnable preloadTask = new PreloadRunnable(viewModel, list, actions, 7);
        IPublishResourceFirstPolicyService publishPolicyService = viewModel.getPublishPolicyService();
        if (publishPolicyService != null) {
            // Let the policy service decide when the preload runs
            publishPolicyService.scheduleTask(PreloadGroupStoryDetailSource.INSTANCE, preloadTask);
            result = Unit.INSTANCE;
            TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1");
            return result;
        }

        // When there is no policy service, the preload runs synchronously inside this coroutine
        // step.
        preloadTask.run();
        result = Unit.INSTANCE;
        TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1");
        return result;
    }
}
