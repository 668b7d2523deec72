/*
 * Calls a captured Kotlin Function0 callback as the body of a two-argument suspend lambda. create
 * copies the callback into a fresh instance tied to the continuation, invoke starts that instance
 * with Unit, and invokeSuspend calls the callback once between trace markers and returns Unit
 * without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: PublishCheckMobHelper.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.publish.publishcheck.PublishCheckMobHelper$runAsync$1", f = "PublishCheckMobHelper.kt", l = {}, m = "invokeSuspend")
public final class RunAsyncCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> $callback;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunAsyncCoroutine(this.$callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RunAsyncCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PublishCheckMobHelper@561a.runAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if resumed with a failure value, before the callback.
        ResultKt.throwOnFailure(result);
        // The callback's own return value is discarded; this lambda completes with Unit whenever
        // the callback returns normally.
        this.$callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PublishCheckMobHelper@561a.runAsync$1");
        return unit;
    }

    public RunAsyncCoroutine(Function0<Unit> callback, Continuation<? super RunAsyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
    }
}
