/*
 * Wraps a Runnable so it can be started as a suspend lambda taking a receiver and a continuation.
 * invoke asks create for a new instance holding the same Runnable and the caller's continuation,
 * then drives it with Unit; invokeSuspend brackets one call of the Runnable with trace begin and
 * end and completes at once with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ExplorePerfPreloadInit.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$asyncRun$1", f = "ExplorePerfPreloadInit.kt", l = {}, m = "invokeSuspend")
public final class AsyncRunCoroutine extends SuspendLambda implements Function2 {
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AsyncRunCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AsyncRunCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ExplorePerfPreloadInit@1ace.asyncRun$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when resumed with a failure value, so the Runnable is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.$runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ExplorePerfPreloadInit@1ace.asyncRun$1");
        return unit;
    }

    public AsyncRunCoroutine(Runnable runnable, Continuation<? super AsyncRunCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
