/*
 * Runs as a coroutine body that hands a stored success flag to a stored callback. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs that copy's
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result, calls the callback and returns
 * Unit, all inside a begin/end trace pair.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.history.AdWebHistoryViewModel$deleteHistoryAll$1$1", f = "AdWebHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistoryAllContinuation extends SuspendLambda implements Function2 {
    // Receives the success flag; invokeSuspend calls it without a null check, so a null callback
    // throws NullPointerException there.
    public final Function1<Boolean, Unit> callback;
    public final boolean success;

    public DeleteHistoryAllContinuation(Continuation ks, Function1 callback, boolean success) {
        // Arity 2 matches Function2: one receiver argument plus the continuation.
        super(2, ks);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the callback and flag carry over to the new
        // instance.
        return (Continuation) new DeleteHistoryAllContinuation((Continuation) continuation, this.callback, this.success);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteHistoryAllContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistoryAll$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result throws here, so the callback never runs and the end trace is not
        // recorded.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.success);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistoryAll$1$1");
        return unit;
    }
}
