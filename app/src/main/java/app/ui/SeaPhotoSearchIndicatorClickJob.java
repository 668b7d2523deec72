/*
 * Coroutine body that looks up a Bitmap by position and delivers it, following the same steps as
 * PhotoSearchIndicatorClickJob but under its own trace label. invokeSuspend calls bitmapProvider
 * with the boxed position and gives the result to onBitmap within one trace span; invoke first
 * clones the job through create for the supplied completion.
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


@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.SeaPhotoSearchBuilder$buildPhotoSearchIndicator$photoSearchIndicatorListener$1$onClick$3", f = "SeaPhotoSearchBuilder.kt", l = {}, m = "invokeSuspend")
public final class SeaPhotoSearchIndicatorClickJob extends SuspendLambda implements Function2 {
    // Consumer of the looked-up bitmap, called once per run of invokeSuspend.
    public final Function1<Bitmap, Unit> onBitmap;
    public final Function1<Integer, Bitmap> bitmapProvider;
    public final int position;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SeaPhotoSearchBuilder@937a.buildPhotoSearchIndicator$photoSearchIndicatorListener$1$onClick$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result stops the run here, so neither function is called.
        ResultKt.throwOnFailure(result);
        // Nothing is checked between the two calls; for position 0 a null from bitmapProvider(0)
        // reaches onBitmap as null.
        onBitmap.invoke(bitmapProvider.invoke(BoxingUtils.boxInt(position)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPhotoSearchBuilder@937a.buildPhotoSearchIndicator$photoSearchIndicatorListener$1$onClick$3");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SeaPhotoSearchIndicatorClickJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SeaPhotoSearchIndicatorClickJob(final int position, final Continuation continuation, final Function1 onBitmap, final Function1 bitmapProvider) {
        super(2, continuation);
        this.onBitmap = (Function1<Bitmap, Unit>) onBitmap;
        this.bitmapProvider = (Function1<Integer, Bitmap>) bitmapProvider;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // The copy holds the same function instances, not new ones.
        final Function1<Bitmap, Unit> onBitmap = this.onBitmap;
        final Function1<Integer, Bitmap> bitmapProvider = this.bitmapProvider;
        return (Continuation<Unit>) (Continuation) new SeaPhotoSearchIndicatorClickJob(this.position, continuation, onBitmap, bitmapProvider);
    }
}
