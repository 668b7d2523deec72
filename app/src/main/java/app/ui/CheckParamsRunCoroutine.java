/*
 * Runs a captured Runnable inside a suspend lambda and swallows anything it throws. invoke gets a
 * fresh instance from create with the same Runnable and the given continuation and starts it with
 * Unit; invokeSuspend runs the Runnable between trace markers, wraps the outcome in a result value
 * that is then dropped, and returns Unit even when the Runnable throws.
 */
package app.ui;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ParamsCheckV2Handler.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.quality.ParamsCheckV2Handler$checkParamsV2$1$5", f = "ParamsCheckV2Handler.kt", l = {}, m = "invokeSuspend")
public final class CheckParamsRunCoroutine extends SuspendLambda implements Function2 {
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckParamsRunCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckParamsRunCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ParamsCheckV2Handler@7bb.checkParamsV2$1$5");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Runnable runnable = this.$runnable;
        // Any Throwable from run, including a NullPointerException when the Runnable is null, is
        // caught here, so the coroutine completes normally and the trace end below is still
        // reached.
        try {
            runnable.run();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable t) {
            Result2.constructor_impl(new Result.Failure(t));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ParamsCheckV2Handler@7bb.checkParamsV2$1$5");
        return unit;
    }

    public CheckParamsRunCoroutine(Runnable runnable, Continuation<? super CheckParamsRunCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
