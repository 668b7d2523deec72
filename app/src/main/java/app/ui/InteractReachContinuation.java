/*
 * Coroutine body that passes a stored success flag to an optional callback. invoke creates a copy
 * through create with the supplied continuation and runs its invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result and calls the callback only when one is present. It
 * returns Unit either way, between begin and end trace calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel$sendInteractReachMsg$1$1", f = "VibeFeedConsumeViewModel.kt", l = {}, m = "invokeSuspend")
public final class InteractReachContinuation extends SuspendLambda implements Function2 {
    // May be null; in that case invokeSuspend does nothing but trace and return Unit.
    public final Function1<Boolean, Unit> callback;
    public final boolean success;

    public InteractReachContinuation(Continuation ks, Function1 callback, boolean success) {
        // Arity 2 covers the ignored receiver and the continuation.
        super(2, ks);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InteractReachContinuation((Continuation) continuation, this.callback, this.success);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InteractReachContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VibeFeedConsumeViewModel@bb27.sendInteractReachMsg$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result throws before the callback check, leaving the end trace unrecorded.
        ResultKt.throwOnFailure(result);
        Function1<Boolean, Unit> function1 = this.callback;
        // The null check lets callers launch this body with no listener attached.
        if (function1 != null) {
            function1.invoke(this.success);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VibeFeedConsumeViewModel@bb27.sendInteractReachMsg$1$1");
        return unit;
    }
}
