/*
 * Coroutine body that passes a null Bitmap to a stored callback and returns Unit. A caller goes
 * through invoke, which builds a fresh copy with create, bound to the given continuation, and then
 * runs invokeSuspend once. The trace begin and end calls bracket the callback call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.CoverExtKt$loadCoverImageFormCache$2$2", f = "CoverExt.kt", l = {}, m = "invokeSuspend")
public final class CoverBitmapTask extends SuspendLambda implements Function2 {
    // The only state; create copies it into each new instance, and it receives null on every run.
    public final Function1<Bitmap, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CoverExtKt@ad6c.loadCoverImageFormCache$2$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.callback.invoke(null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CoverExtKt@ad6c.loadCoverImageFormCache$2$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is dropped by create. Unit is the resume value, so throwOnFailure
        // cannot throw on this path.
        return ((CoverBitmapTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CoverBitmapTask(Function1<? super Bitmap, Unit> function1, Continuation<? super CoverBitmapTask> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Bitmap, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoverBitmapTask(this.callback, (Continuation) continuation);
    }
}
