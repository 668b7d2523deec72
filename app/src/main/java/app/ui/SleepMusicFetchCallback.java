/*
 * Coroutine body that runs a stored no-argument callback when a music fetch step reaches it,
 * wrapped in a trace section. invoke makes a new instance through create, which hands over the
 * same callback reference, then runs the body with Unit and returns Unit once it completes.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.timelock.utils.SleepHourMusicManager$fetchMusicById$1$1$1$2", f = "SleepHourMusicManager.kt", l = {}, m = "invokeSuspend")
public final class SleepMusicFetchCallback extends SuspendLambda implements Function2 {
    // Captured action, run once per execution of the body; create passes this same reference to
    // every new instance.
    public final Function0<Unit> callback;

    public SleepMusicFetchCallback(Function0<Unit> callback, Continuation<? super SleepMusicFetchCallback> continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.beginSection("SleepHourMusicManager@9c2b.fetchMusicById$1$1$1$2");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the callback is not run in that case.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.endSection("SleepHourMusicManager@9c2b.fetchMusicById$1$1$1$2");
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SleepMusicFetchCallback(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SleepMusicFetchCallback) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
