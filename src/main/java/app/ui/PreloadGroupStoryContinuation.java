/*
 * Coroutine body that passes the whole list of group ids to preloadGroupStories with the flag
 * false, between trace markers. create copies the captured list and actions into a new instance
 * bound to the new continuation, and invoke runs that copy, so each call starts from its own
 * instance.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadGroupStoryContinuation extends SuspendLambda implements Function2 {
    public final List<String> groupIds;
    public final GroupStoryActions actions;

    public PreloadGroupStoryContinuation(List<String> list, GroupStoryActions groupStoryActions, Continuation<? super PreloadGroupStoryContinuation> continuation) {
        this.groupIds = list;
        this.actions = groupStoryActions;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadGroupStoryContinuation(this.groupIds, this.actions, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadGroupStoryContinuation) (Object) this.create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1$preloadAction$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown before the preload starts.
        ResultUtils.throwOnFailure(result);

        // The list is passed on as received, with no filtering here.
        actions.preloadGroupStories(groupIds, false);
        result = Unit.INSTANCE;
        TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1$preloadAction$1$1");
        return result;
    }
}
