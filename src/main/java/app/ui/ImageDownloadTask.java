/*
 * Coroutine body that downloads an image from a URL and decodes it into a Bitmap. invoke builds a
 * fresh copy through create and runs invokeSuspend directly. The body has no suspension points and
 * does blocking network I/O, so it holds its thread for the whole download.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

public final class ImageDownloadTask extends SuspendLambda implements Function2 {
    public final String url;

    public ImageDownloadTask(String url, Continuation<? super ImageDownloadTask> completion) {
        // Arity 2 matches the Function2 shape (receiver, continuation) used by invoke.
        super(2, (Continuation) completion);
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageDownloadTask(url, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("DynamicMapUtilsKt@a976.downloadImage$2");
            CoroutineSingletons.getCoroutineSuspended();
            // If the coroutine was resumed with a failure result, that failure is rethrown here
            // before any network work starts.
            ResultUtils.throwOnFailure(obj);
            // The connection is opened through the API-call hook and the HTTP instrumentation
            // wrapper, so the request is recorded before connect is called.
            URLConnection conn = HttpInstrumentation.openConnection(ApiCallHooks.openConnection(new URL(url), new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHD3SLzZytmTbfSzRKEv04kd042a7Y=", null)));
            conn.setDoInput(true);
            conn.connect();
            Bitmap bitmap;
            // try-with-resources closes the stream even if decoding throws.
            try (InputStream in = conn.getInputStream()) {
                // decodeStream returns null for data it cannot decode, so callers can get a null
                // Bitmap without any exception.
                bitmap = BitmapFactory.decodeStream(in);
            }
            TraceLogger.end("DynamicMapUtilsKt@a976.downloadImage$2");
            return bitmap;
        } catch (Throwable throwable) {
            // Any error, checked or not, reaches the caller unchanged through sneakyThrow instead
            // of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
