/*
 * Hands a stored drawable object to an optional callback inside a coroutine body that never
 * suspends. invoke copies the instance through create, keeping the drawable and the callback, and
 * runs invokeSuspend on the copy. That method rethrows a failed result, calls the callback if one
 * was given and returns Unit between trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.utils.ECDrawableLoader$loadDrawable$3$1", f = "ECDrawableLoader.kt", l = {}, m = "invokeSuspend")
public final class DrawableLoadContinuation extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> callback;
    public final Object drawable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECDrawableLoader@89b4.loadDrawable$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Anything the callback throws is caught and dropped, so the trace end marker and the Unit
        // return are still reached.
        try {
            Function1<Object, Unit> listener = callback;
            // A null callback means nothing is notified; a null drawable is still passed through
            // to a non-null callback.
            if (listener != null) {
                listener.invoke(drawable);
            }
        } catch (Throwable ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECDrawableLoader@89b4.loadDrawable$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DrawableLoadContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public DrawableLoadContinuation(Object drawable, Continuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.drawable = drawable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Function1<Object, Unit> listener = callback;
        return (Continuation<Unit>) (Continuation) new DrawableLoadContinuation(drawable, completion, listener);
    }
}
