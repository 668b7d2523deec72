/*
 * Suspend lambda that writes the boxed value 1 under "unlimited_music_tab_list_refresh_status" on
 * the repo's dataCenter and returns putData's result. It has the same effect as
 * InitRefreshStatusCoroutine and differs only in its trace label. invoke creates a fresh instance
 * via create and runs invokeSuspend immediately with Unit. With no suspension points, the write
 * happens within that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.choosemusic.model.UnlimitedMusicDataRepo$initUnlimitedMusic$1$3", f = "UnlimitedMusicDataRepo.kt", l = {}, m = "invokeSuspend")
public final class InitRefreshStatusSecondCoroutine extends AbstractSuspendLambda implements Function2 {
    public final UnlimitedMusicDataRepo this$0;

    // Captures the repo whose dataCenter is updated; the superclass is given arity 2 for the
    // (scope, continuation) call.
    public InitRefreshStatusSecondCoroutine(UnlimitedMusicDataRepo unlimitedMusicDataRepo, CoroutineContinuation<? super InitRefreshStatusSecondCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = unlimitedMusicDataRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("UnlimitedMusicDataRepo@eb87.initUnlimitedMusic$1$3");
        SuspendHelper.getCoroutineSuspended();
        // A failure passed in as the resumed result is rethrown here, so nothing is written in
        // that case.
        ResultHelper.throwOnFailure(obj);
        DataCenter dataCenter = this.this$0.dataCenter;
        // The value comes before the key in putData's parameters.
        DataCenter result = dataCenter.putData(BoxingHelper.box(1), "unlimited_music_tab_list_refresh_status");
        TraceHelper.endSection("UnlimitedMusicDataRepo@eb87.initUnlimitedMusic$1$3");
        return result;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not used; only the continuation reaches the new instance.
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each new instance shares this$0 with the instance that created it.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InitRefreshStatusSecondCoroutine(this.this$0, (CoroutineContinuation) continuation);
    }
}
