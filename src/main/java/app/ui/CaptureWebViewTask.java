/*
 * Draws a view into a new bitmap and passes it on for saving; CaptureWebViewMethod runs this on
 * the UI thread when OpenGL capture is off. All inputs are fixed at construction, and call() draws
 * the view, then schedules the save and the completion.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.concurrent.Callable;

public final class CaptureWebViewTask<V> implements Callable {
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final View view;
    public final CaptureWebViewMethod method;
    public final int format;
    public final boolean saveToAlbum;
    public final CompletionBlock<CaptureWebViewResult> completionBlock;

    public CaptureWebViewTask(int width, int height, int left, int top, View view, CaptureWebViewMethod method, int format, boolean saveToAlbum, CompletionBlock<CaptureWebViewResult> completionBlock) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.view = view;
        this.method = method;
        this.format = format;
        this.saveToAlbum = saveToAlbum;
        this.completionBlock = completionBlock;
    }

    @Override
    public final Object call() {
        // Begin and end use the same label and bracket the whole drawing step.
        TraceLogger.begin("XCaptureWebViewMethod@4b1.captureWebView$2");
        // RGB_565 uses 2 bytes per pixel with no alpha, so a 600 by 400 bitmap takes 480,000
        // bytes.
        Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        // Shifting the canvas by minus left and minus top puts view point (left, top) at the
        // bitmap's corner, so left 50 maps view x 50 to bitmap x 0.
        canvas.translate(-(float) this.left, -(float) this.top);
        ViewDrawer.draw(canvas, this.view);
        CaptureWebViewMethod captureWebViewMethod = this.method;
        int format = this.format;
        boolean saveToAlbum = this.saveToAlbum;
        CompletionBlock<CaptureWebViewResult> completionBlock = this.completionBlock;
        // save the bitmap in the background, then report the result on the UI thread
        TaskExecutor9.call(new SaveBitmapTask<>(createBitmap, format, captureWebViewMethod, saveToAlbum), TaskExecutor9.BACKGROUND_EXECUTOR, null).continueWith(new CaptureCompletionContinuation(completionBlock, 0), TaskExecutor9.UI_THREAD_EXECUTOR, null);
        // TRUE only means the save was queued; success or failure reaches the page through the
        // completion block.
        Boolean result = Boolean.TRUE;
        TraceLogger.end("XCaptureWebViewMethod@4b1.captureWebView$2");
        return result;
    }
}
