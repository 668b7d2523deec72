/*
 * Coroutine body that hands the captured intent to the shared CutSegmentCache instance for a
 * recheck, then returns Unit. invoke copies the lambda through create with the same intent and
 * runs invokeSuspend with Unit.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mediachoose.LayoutCutOptimizedChosenHandler$compile$1$videoSegments$1$1", f = "LayoutCutOptimizedChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class LayoutRecheckCacheSuspend extends SuspendLambda implements Function2 {
    // Passed as is to recheckCache; create reuses the same reference for each new instance.
    public final Intent intent;

    public LayoutRecheckCacheSuspend(Intent intent, Continuation<? super LayoutRecheckCacheSuspend> continuation) {
        this.intent = intent;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new LayoutRecheckCacheSuspend(this.intent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LayoutRecheckCacheSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("LayoutCutOptimizedChosenHandler@633a.compile$1$videoSegments$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Runs only after throwOnFailure returns, so a failed result skips the recheck and the end
        // call.
        CutSegmentCache.INSTANCE.recheckCache(this.intent);
        Unit unit = Unit.INSTANCE;
        BridgePair.end("LayoutCutOptimizedChosenHandler@633a.compile$1$videoSegments$1$1");
        return unit;
    }
}
