/*
 * Coroutine body that delivers a saved success flag to a saved callback. invoke rebuilds the
 * lambda through create with the caller's continuation and runs invokeSuspend on that copy.
 * invokeSuspend checks the incoming result, invokes the callback, and brackets this work with
 * begin and end trace calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.history.AdWebHistoryViewModel$deleteHistorySingle$1$1", f = "AdWebHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistorySingleContinuation extends SuspendLambda implements Function2 {
    // Called unconditionally in invokeSuspend, so it must be non-null by then.
    public final Function1<Boolean, Unit> callback;
    public final boolean success;

    public DeleteHistorySingleContinuation(Continuation ks, Function1 callback, boolean success) {
        // Arity 2: the ignored receiver argument and the continuation.
        super(2, ks);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteHistorySingleContinuation((Continuation) continuation, this.callback, this.success);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteHistorySingleContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistorySingle$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws when obj carries a failure, which skips both the callback and the end trace.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.success);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistorySingle$1$1");
        return unit;
    }
}
