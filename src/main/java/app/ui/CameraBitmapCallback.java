/*
 * Adapts a bitmap load result to an emitter. A result code of 0 forwards the bitmap as success,
 * and every other code emits nothing at all.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CameraBitmapCallback implements BitmapLoadListener {
    public final ResolveEmitter<Bitmap> bitmapSubscriber;
    public CameraBitmapCallback(DownloadEmitter resolveEmitter) {
        this.bitmapSubscriber = resolveEmitter;
    }
    @Override
    public final void onBitmapResult(int resultCode, Bitmap bitmap) {
        if (resultCode == 0) bitmapSubscriber.onSuccess(bitmap);
    }
}
