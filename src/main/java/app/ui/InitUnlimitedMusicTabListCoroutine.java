/*
 * Suspend lambda that stores a captured DataStore under the DataCenter key
 * "unlimited_music_tab_list_data" on the repo's dataCenter and returns putData's result. invoke
 * builds a fresh instance through create, passing along the repo and the same DataStore. It then
 * runs invokeSuspend immediately with Unit. The body never suspends, so the store happens within
 * that call, inside a trace section named for this step.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.choosemusic.model.UnlimitedMusicDataRepo$initUnlimitedMusic$1$2", f = "UnlimitedMusicDataRepo.kt", l = {}, m = "invokeSuspend")
public final class InitUnlimitedMusicTabListCoroutine extends AbstractSuspendLambda implements Function2 {
    // The DataStore is shared by reference, so later changes to it are visible through the
    // DataCenter entry.
    public final DataStore<String, Object> $dataStore;
    public final UnlimitedMusicDataRepo this$0;

    // Captures the repo and the list data to publish; arity 2 matches the Function2 call shape.
    public InitUnlimitedMusicTabListCoroutine(UnlimitedMusicDataRepo unlimitedMusicDataRepo, DataStore<String, Object> dataStore, CoroutineContinuation<? super InitUnlimitedMusicTabListCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = unlimitedMusicDataRepo;
        this.$dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("UnlimitedMusicDataRepo@eb87.initUnlimitedMusic$1$2");
        SuspendHelper.getCoroutineSuspended();
        // A failure passed in as the resumed result is rethrown before the store happens.
        ResultHelper.throwOnFailure(obj);
        DataCenter dataCenter = this.this$0.dataCenter;
        DataStore<String, Object> dataStore = this.$dataStore;
        // Replaces any earlier value under this key with this DataStore instance; the value comes
        // first in putData's parameters.
        DataCenter result = dataCenter.putData(dataStore, "unlimited_music_tab_list_data");
        TraceHelper.endSection("UnlimitedMusicDataRepo@eb87.initUnlimitedMusic$1$2");
        return result;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is ignored; only the continuation is carried into the new instance.
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Passes the same DataStore object on, not a copy, so every created instance publishes
        // identical data.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InitUnlimitedMusicTabListCoroutine(this.this$0, this.$dataStore, (CoroutineContinuation) continuation);
    }
}
