/*
 * Receives the bitmap from the ViewAnchorer capture that CaptureWebViewMethod starts when
 * useOpenGl is set, and feeds it into the same save-and-report chain the canvas path uses. Method,
 * format, album flag and completion block are fixed at construction and read once in invoke.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptureWebViewCallback extends LambdaBase implements Function1 {
    public final CaptureWebViewMethod method;
    public final int format;
    public final boolean saveToAlbum;
    public final CompletionBlock<CaptureWebViewResult> completionBlock;

    public CaptureWebViewCallback(CaptureWebViewMethod captureWebViewMethod, int format, boolean saveToAlbum, CompletionBlock<CaptureWebViewResult> completionBlock) {
        super(1);
        this.method = captureWebViewMethod;
        this.format = format;
        this.saveToAlbum = saveToAlbum;
        this.completionBlock = completionBlock;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap capture = (Bitmap) obj;
        CaptureWebViewMethod captureWebViewMethod = this.method;
        int format = this.format;
        boolean saveToAlbum = this.saveToAlbum;
        CompletionBlock<CaptureWebViewResult> completionBlock = this.completionBlock;
        // Saving runs on the background executor; the continuation then completes the block on the
        // UI thread.
        TaskExecutor9.call(new SaveBitmapTask<>(capture, format, captureWebViewMethod, saveToAlbum), TaskExecutor9.BACKGROUND_EXECUTOR, null).continueWith(new CaptureCompletionContinuation(completionBlock, 0), TaskExecutor9.UI_THREAD_EXECUTOR, null);
        // Function1 requires a return value, and nothing reads it.
        return Unit.INSTANCE;
    }
}
