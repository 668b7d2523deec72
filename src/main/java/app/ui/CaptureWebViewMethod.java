/*
 * Handles the x.captureWebView bridge call. It finds the host view, scales the requested size by
 * the WebView zoom, fills defaults for the optional fields, then starts one of two capture paths.
 * With useOpenGl set, ViewAnchorer captures and calls CaptureWebViewCallback; otherwise
 * CaptureWebViewTask draws the view on the UI thread. Both paths then save the bitmap and complete
 * the block.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class CaptureWebViewMethod extends CaptureWebViewMethodBase {
    @Override
    public final void handle(CaptureWebViewParams captureWebViewParams, CompletionBlock<CaptureWebViewResult> completionBlock, BridgeContext2 xBridgePlatformType) {
        View view;
        float scale = 1.0f;
        BridgeSdkContext iBridgeSdkContext = this.IBridgeSdkContext;
        // With no bridge context or no view there is nothing to draw, so the call fails with code
        // -1.
        if (iBridgeSdkContext == null || (view = iBridgeSdkContext.getView()) == null) {
            BridgeCallbacks.onFailure(completionBlock, -1, "view is null.", null, 4);
            return;
        }
        // Only a WebView has a zoom factor; any other view keeps scale 1.0.
        if (view instanceof WebView) {
            scale = ((WebView) view).getScale();
        }
        // Width 300 at scale 2.0 gives a 600-pixel bitmap; fractional results are truncated.
        int width = (int) (captureWebViewParams.getWidth().floatValue() * scale);
        int height = (int) (captureWebViewParams.getHeight().floatValue() * scale);
        Number left = captureWebViewParams.getLeft();
        // Left and top are not scaled; a missing left, top or format becomes 0, and missing flags
        // become false.
        int leftValue = left != null ? left.intValue() : 0;
        Number top = captureWebViewParams.getTop();
        int topValue = top != null ? top.intValue() : 0;
        Number format = captureWebViewParams.getFormat();
        int formatValue = format != null ? format.intValue() : 0;
        Boolean useOpenGl = captureWebViewParams.getUseOpenGl();
        boolean useOpenGlValue = useOpenGl != null ? useOpenGl.booleanValue() : false;
        Boolean saveToAlbum = captureWebViewParams.getSaveToAlbum();
        boolean saveToAlbumValue = saveToAlbum != null ? saveToAlbum.booleanValue() : false;
        if (useOpenGlValue) {
            new ViewAnchorer(width, height).capture(view, new CaptureWebViewCallback(this, formatValue, saveToAlbumValue, completionBlock), leftValue, topValue);
        } else {
            TaskExecutor9.call(new CaptureWebViewTask<>(width, height, leftValue, topValue, view, this, formatValue, saveToAlbumValue, completionBlock), TaskExecutor9.UI_THREAD_EXECUTOR, null);
        }
    }
}
