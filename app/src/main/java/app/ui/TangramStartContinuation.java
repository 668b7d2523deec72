/*
 * Signals success to a two-argument callback from a coroutine body that does not suspend. invoke
 * makes a copy through create with the same callback and the new completion. It then runs
 * invokeSuspend on the copy, which rethrows a failed result and calls the callback between trace
 * markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.creative.tangram.Tangram$start$2$2", f = "Tangram.kt", l = {}, m = "invokeSuspend")
public final class TangramStartContinuation extends SuspendLambda implements Function2 {
    public final Function2<Boolean, Throwable, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("Tangram@8cd6.start$2$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        // Every run passes true with a null throwable; no error value reaches the callback from
        // this body.
        this.callback.invoke(Boolean.TRUE, null);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Tangram@8cd6.start$2$2");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TangramStartContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public TangramStartContinuation(Function2<? super Boolean, ? super Throwable, Unit> callback, Continuation<? super TangramStartContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function2<Boolean, Throwable, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TangramStartContinuation(this.callback, (Continuation) completion);
    }
}
