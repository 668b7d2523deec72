/*
 * Removes one profile search history entry from the global cache and then queues a save task, as a
 * one-argument suspend block. Nothing changes when no current user id is set. invoke builds a
 * fresh instance through create and runs it with Unit, and the body finishes in one pass without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory;

import coroutines.ContinuationTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuspendDebugInfo(c = "com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryGlobalManager$removeHistory$1", f = "ProfileSearchHistoryGlobalManager.kt", l = {}, m = "invokeSuspend")
public final class RemoveHistoryContinuation extends SuspendTask implements Function1 {
    public final ProfileSearchHistory $history;

    @Override
    public final Object invoke(Object p1) {
        return ((ContinuationTask) (Object) create((SuspendContinuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ProfileSearchHistoryGlobalManager@a48d.removeHistory$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // With no user set it returns early, and still closes the trace section so begin and end
        // stay paired.
        if (SearchHistoryGlobalManager.currentUserId == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ProfileSearchHistoryGlobalManager@a48d.removeHistory$1");
            return unit;
        }
        // The entry is looked up by the history's key.
        SearchHistoryGlobalManager.cache.remove(this.$history.key);
        // The save is queued rather than run inline, and only after the removal has happened.
        SearchHistoryGlobalManager.enqueueTask(new ProfileSearchHistorySaveContinuation(null));
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("ProfileSearchHistoryGlobalManager@a48d.removeHistory$1");
        return unit2;
    }

    public RemoveHistoryContinuation(ProfileSearchHistory profileSearchHistory, SuspendContinuation<? super RemoveHistoryContinuation> continuation) {
        // Arity 1 matches the single continuation argument that invoke accepts.
        super(1, (SuspendContinuation) continuation);
        this.$history = profileSearchHistory;
    }

    @Override
    public final SuspendContinuation<Unit> create(SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RemoveHistoryContinuation(this.$history, (SuspendContinuation) continuation);
    }
}
