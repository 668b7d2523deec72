/*
 * Calls a possibly null Runnable from within a two-argument suspend lambda. create pairs the
 * captured Runnable with a new continuation in a fresh instance; invoke builds one through create
 * and drives it with Unit; invokeSuspend runs the Runnable if present, inside trace begin and end,
 * and returns Unit with no suspension point.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: MusicAwemeRequestDelegate.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.music.presenter.MusicAwemeRequestDelegate$runOnIOCoroutineScope$1", f = "MusicAwemeRequestDelegate.kt", l = {}, m = "invokeSuspend")
public final class NullableRunnableCoroutine extends SuspendLambda implements Function2 {
    // Captured once and shared by every instance create builds from this one.
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NullableRunnableCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NullableRunnableCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MusicAwemeRequestDelegate@d96a.runOnIOCoroutineScope$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Runnable runnable = this.$runnable;
        // With a null Runnable nothing runs, but both trace calls are still made and Unit is
        // returned.
        if (runnable != null) {
            runnable.run();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MusicAwemeRequestDelegate@d96a.runOnIOCoroutineScope$1");
        return unit;
    }

    public NullableRunnableCoroutine(Runnable runnable, Continuation<? super NullableRunnableCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
