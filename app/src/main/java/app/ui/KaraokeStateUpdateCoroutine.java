/*
 * Suspend lambda with no captured state whose body never suspends and always completes with
 * Boolean true. invoke ignores the scope argument, builds a fresh instance on the given
 * continuation and runs its body with Unit at once, while create only builds the instance.
 * TraceLogger begin and end calls with the same label bracket the body.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Karaoke state update coroutine
 * Always completes with true
 */
@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel$notifyAnchorKaraokeState$2$updateState$1", f = "KaraokeViewModel.kt", l = {}, m = "invokeSuspend")
public final class KaraokeStateUpdateCoroutine extends SuspendLambda implements Function2 {
    // The 2 passed up is the lambda's arity, matching Function2's scope and continuation
    // parameters.
    public KaraokeStateUpdateCoroutine(Continuation<? super KaraokeStateUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Continuation ks = (Continuation) continuation;
        return new KaraokeStateUpdateCoroutine(ks).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new KaraokeStateUpdateCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$updateState$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the method exits before TraceLogger.end and
        // returns nothing.
        ResultKt.throwOnFailure(result);
        Boolean b = true;
        TraceLogger.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2$updateState$1");
        return b;
    }
}
