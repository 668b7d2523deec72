/*
 * Bitmap load callback that writes a downloaded avatar as a PNG to a path fixed at construction.
 * Failures are reported only through the helper's log.
 */
package app.ui;

import android.graphics.Bitmap;

public final class AvatarSaveCallback extends BitmapLoadCallback {
    public final String savePath;

    public final MediaDownloadHelper helper;

    public AvatarSaveCallback(String str, MediaDownloadHelper canvasDownloadHelper) {
        this.savePath = str;
        this.helper = canvasDownloadHelper;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A null bitmap is silently ignored, so no file is written at the path the caller already
        // holds.
        if (bitmap != null) {
            BitmapSaver.saveBitmap(bitmap, this.savePath, Bitmap.CompressFormat.PNG, 100);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        MediaDownloadHelper mediaDownloadHelper = this.helper;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("Avatar download failed: ");
        String str = null;
        // A null throwable leaves str null, so the log line ends in the text null.
        if (th != null) {
            str = th.getMessage();
        }
        mediaDownloadHelper.getClass();
        MediaDownloadHelper.log(StringBuilderUtils.build(newBuilder.append(str)));
    }
}
