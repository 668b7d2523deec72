/*
 * Captures a bitmap of a view and starts the share-link upload. run() wraps captureViewBitmap() in
 * trace begin and end markers. The capture goes through DebugTimeHelper.captureBitmap, and then
 * the view's visibility is set. A null bitmap is reported to the callback as a failure at once. A
 * non-null bitmap stays boxed and is passed, with the upload name, channel and cache key, to a
 * ShareBitmapUploadTask on the shared executor.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class BitmapCaptureTask implements Runnable {

    public final ShareLinkCallback callback;

    public final String cacheKey;

    public final Context context;
    public final String uploadName;

    public final View view;

    public final ShareChannel channel;

    public BitmapCaptureTask(View view, Context context, ShareLinkCallback shareLinkCallback, String uploadName, ShareChannel shareChannel, String cacheKey) {
        this.view = view;
        this.context = context;
        this.callback = shareLinkCallback;
        this.uploadName = uploadName;
        this.channel = shareChannel;
        this.cacheKey = cacheKey;
    }

    public final void captureViewBitmap() {
        // The box is declared outside the try block, so a thrown capture leaves element null, and
        // the check below turns that into a failure.
        ValueBox bitmapBox = new ValueBox();
        try {
            DebugTimeHelper debugTimeHelper = DebugTimeHelper.INSTANCE;
            Context context = this.context;
            debugTimeHelper.getClass();
            bitmapBox.element = DebugTimeHelper.captureBitmap(context, this.view);
        } catch (Exception e) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("SubLinkShareImgLoadListener getViewBitmap error: ");
            newBuilder.append(e);
            ErrorLogger.logError(StringBuilderUtils.buildString(newBuilder));
        }
        // This runs on both paths, so the view gets 8 (View.GONE) before any failure callback or
        // upload is started.
        ViewUtils.setVisibility(8, this.view);
        if (bitmapBox.element == null) {
            ShareLinkCallback shareLinkCallback = this.callback;
            if (shareLinkCallback != null) {
                shareLinkCallback.onFailure(this.view);
                return;
            }
            return;
        }
        ExecutorHolder.getExecutor().execute(new ShareBitmapUploadTask(bitmapBox, this.uploadName, this.callback, this.view, this.channel, this.cacheKey));
    }

    @Override
    public final void run() {
        String str = "SubscribeHelper@e290.tryGetViewBitmap$1";
        TraceLogger.begin(str);
        try {
            captureViewBitmap();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
