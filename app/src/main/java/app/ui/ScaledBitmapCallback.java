/*
 * Receives a bitmap and skips it if it is null, recycled or empty. Otherwise it turns it into a
 * blurred, cropped thumbnail through BitmapDownscaler.downscale and passes any result that is not
 * null and not recycled to the consumer.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledBitmapCallback implements BitmapReadyCallback {
    public final Function1<Bitmap, Unit> consumer;
    public final float targetHeight;
    public final float targetWidth;

    public ScaledBitmapCallback(float targetWidth, float targetHeight, Function1<Bitmap, Unit> consumer) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.consumer = consumer;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        // Any exception from scaling or from the consumer is caught and dropped, so failures never
        // reach the caller.
        try {
            Bitmap newBitmap;
            // The target ratio is width over height. Unless both sizes are positive, a fixed
            // fallback ratio is used.
            if (targetWidth > 0.0f && targetHeight > 0.0f) {
                newBitmap = BitmapDownscaler.downscale(targetWidth / targetHeight, bitmap);
            } else {
                newBitmap = BitmapDownscaler.downscale(0.74698794f, bitmap);
            }
            if (!(newBitmap == null || newBitmap.isRecycled())) {
                consumer.invoke(newBitmap);
            }
        } catch (Exception ignored) {
        }
    }
}
