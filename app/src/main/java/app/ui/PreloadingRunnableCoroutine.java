/*
 * Runs a captured, non-null Runnable as a two-argument suspend lambda. create copies the Runnable
 * into a fresh instance bound to the given continuation, invoke starts such an instance with Unit,
 * and invokeSuspend makes one call to the Runnable between trace markers and returns Unit without
 * suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BulletinBoardPageHybridAssem.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem$performPreloading$2$1$1", f = "BulletinBoardPageHybridAssem.kt", l = {}, m = "invokeSuspend")
public final class PreloadingRunnableCoroutine extends SuspendLambda implements Function2 {
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadingRunnableCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadingRunnableCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("BulletinBoardPageHybridAssem@4dcd.performPreloading$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed on resume is rethrown before the Runnable runs.
        ResultKt.throwOnFailure(result);
        // No null check: a null Runnable throws NullPointerException here, after the trace begin.
        this.$runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BulletinBoardPageHybridAssem@4dcd.performPreloading$2$1$1");
        return unit;
    }

    // Arity 2 matches Function2; invoke ignores its first argument.
    public PreloadingRunnableCoroutine(Runnable runnable, Continuation<? super PreloadingRunnableCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
