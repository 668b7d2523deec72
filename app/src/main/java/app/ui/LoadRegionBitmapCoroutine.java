/*
 * Coroutine body that puts an already loaded bitmap into an ImageView, runs a callback and returns
 * Unit. invoke uses create to build a fresh instance holding the same view, bitmap and callback,
 * then runs invokeSuspend on it at once, so each invocation starts from new state. Nothing here
 * suspends, so the work finishes in one step on whatever thread runs the coroutine.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.core.utils.BitmapUtilKt$loadImageFromUrlByRegionF$2$1", f = "BitmapUtil.kt", l = {}, m = "invokeSuspend")
public final class LoadRegionBitmapCoroutine extends SuspendLambda implements Function2 {
    public final ImageView view;
    public final Bitmap bitmap;
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("BitmapUtilKt@794c.loadImageFromUrlByRegionF$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(result);
        // The bitmap is set before the callback runs, so the callback sees the view already
        // updated.
        view.setImageBitmap(bitmap);
        callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BitmapUtilKt@794c.loadImageFromUrlByRegionF$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadRegionBitmapCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadRegionBitmapCoroutine(ImageView imageView, Bitmap bitmap, Function0<Unit> function0, Continuation<? super LoadRegionBitmapCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of invoke(scope, continuation).
        super(2, (Continuation) continuation);
        view = imageView;
        this.bitmap = bitmap;
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadRegionBitmapCoroutine(view, bitmap, callback, (Continuation) continuation);
    }
}
