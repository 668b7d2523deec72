/*
 * Writes a bitmap to a file path as a full-quality JPEG inside a coroutine body, then passes the
 * path to an optional callback. invoke calls create to build a fresh instance with the same path,
 * bitmap and callback, bound to the given continuation, and runs its invokeSuspend at once. The
 * body has no suspension point, so it finishes in that one call and returns Unit.
 */
package app.ui;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import java.io.File;

import java.io.FileOutputStream;
import android.graphics.Bitmap;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.utils.ImageUtils$storeImageAsync$1", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class ImageStoreCoroutine extends SuspendLambda implements Function2 {
    public final String path;
    public final Bitmap bitmap;
    public final Function1<String, Unit> callback;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("ImageUtils@acc9.storeImageAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any file is opened.
        ResultKt.throwOnFailure(object);

        String path = this.path;
        Bitmap bitmap = this.bitmap;
        Function1<String, Unit> callback = this.callback;

        // The callback runs only after the stream is flushed and closed, so anything it starts
        // sees the whole file.
        try {
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Unit result = null;
            // A null callback is allowed: the file is still written and nothing is notified.
            if (callback != null) {
                callback.invoke(path);
                result = Unit.INSTANCE;
            }
            Result2.constructor_impl(result);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            Result2.constructor_impl(new Result.Failure(e));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ImageUtils@acc9.storeImageAsync$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((ImageStoreCoroutine) (Object) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageStoreCoroutine(String path, Bitmap bitmap, Function1<? super String, Unit> fn1, Continuation<? super ImageStoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
        this.bitmap = bitmap;
        this.callback = (Function1<String, Unit>) fn1;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageStoreCoroutine(path, bitmap, callback, (Continuation) continuation);
    }
}
