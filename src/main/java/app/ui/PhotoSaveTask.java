/*
 * Coroutine block that writes a bitmap to a file path as a JPEG at quality 100. invokeSuspend
 * opens a FileOutput on the path, buffers it, compresses, flushes and closes the stream, and
 * returns Unit when that succeeds. Any Exception from opening, writing or closing is caught and
 * logged, and the boxed result of the log call is returned instead of Unit. invoke builds a fresh
 * instance through create, using the captured bitmap and path, and runs it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.creative.camera.core.image.IMTakePhotoProcessorImpl$takePhotoAndSave$2", f = "IMTakePhotoProcessorImpl.kt", l = {}, m = "invokeSuspend")
public final class PhotoSaveTask extends SuspendBlock implements Function2 {
    public final Bitmap $bitmap;
    public final String $path;

    public PhotoSaveTask(Bitmap bitmap, String str, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMTakePhotoProcessorImpl@e8d0.takePhotoAndSave$2");
        CoroutineMarkers.getCoroutineSuspended();
        // Throws if the coroutine was resumed with a failure, before any file is opened.
        ResultUtils.throwOnFailure(obj);
        try {
            FileOutput fileOutput = new FileOutput(new LocalFile(this.$path));
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutput);
            try {
                this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Throwable th) {
                // On a write failure the stream is closed through CloseableUtils with the original
                // throwable, which is then rethrown; an Exception reaches the outer catch, while
                // an Error propagates out of the block.
                try {
                    throw th;
                } finally {
                    CloseableUtils.close(bufferedOutputStream, th);
                }
            }
            // Reached only after flush has returned, so the stream is closed with no pending
            // throwable.
            CloseableUtils.close(bufferedOutputStream, null);
            obj = Unit.INSTANCE;
        } catch (Exception e) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("onError: ");
            sb.append(e);
            // The failure result is the boxed int returned by Log.e, not Unit.
            obj = BoxUtils.boxInt(Log.e("TAG", StringBuilderUtils.build(sb)));
        }
        TraceLogger.end("IMTakePhotoProcessorImpl@e8d0.takePhotoAndSave$2");
        return obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke creates a new instance and runs it at once with Unit as the resume value.
        return ((PhotoSaveTask) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        String str = this.$path;
        return new PhotoSaveTask(this.$bitmap, str, continuation);
    }
}
