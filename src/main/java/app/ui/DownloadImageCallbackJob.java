/*
 * Delivers the outcome of an image download. On success, the listener receives the downloaded
 * file's absolute path. On failure, the callback's onFailed is called with null. The bitmap is
 * recycled in both cases. The job has no suspension points and returns Unit. invoke runs a fresh
 * copy that create builds with the same captured values.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.image.ImageLoader$downloadImageFile$1$onCompleted$1$1", f = "ImageLoader.kt", l = {}, m = "invokeSuspend")
public final class DownloadImageCallbackJob extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Bitmap $bitmap;
    public final BitmapCallback $callback;
    public final File $file;
    public final Function1<String, Unit> $listener;
    public final boolean $success;

    // The arguments are success flag, listener, file, callback and bitmap; create passes them in
    // the same order.
    public DownloadImageCallbackJob(boolean z, Function1 function1, File file, BitmapCallback bitmapCallback, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$success = z;
        this.$listener = function1;
        this.$file = file;
        this.$callback = bitmapCallback;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ImageLoader@c1fb.downloadImageFile$1$onCompleted$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Only one of listener and callback is called. The file is used only on success, and the
        // callback only on failure.
        if (this.$success) {
            this.$listener.invoke(this.$file.getAbsolutePath());
        } else {
            this.$callback.onFailed(null);
        }
        // The bitmap is recycled after whichever notification ran, so neither receiver may keep
        // using it once it returns.
        CommonUtils.recycleBitmap(this.$bitmap);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ImageLoader@c1fb.downloadImageFile$1$onCompleted$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((DownloadImageCallbackJob) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadImageCallbackJob(this.$success, this.$listener, this.$file, this.$callback, this.$bitmap, continuation);
    }
}
