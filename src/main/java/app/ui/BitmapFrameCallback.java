/*
 * Turns a raw ARGB_8888 frame buffer into a new Bitmap and delivers it to the emitter given at
 * construction, reporting an error instead if the bitmap is already recycled.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class BitmapFrameCallback implements FrameProcessor2 {
    public final ResolveEmitter<Bitmap> emitter;

    public BitmapFrameCallback(DownloadEmitter downloadEmitter) {
        this.emitter = downloadEmitter;
    }

    @Override
    public final boolean processFrame(ByteBuffer byteBuffer, int i, int i2, int i3) {
        Bitmap bitmap = Bitmap
            .createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        // array() needs an array-backed buffer holding at least width times height times 4 bytes.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(byteBuffer.array()));

        if (!bitmap.isRecycled()) {
            emitter.onSuccess(bitmap);
        } else {
            emitter.tryOnError(new NullPointerException());
        }
        return false;
    }
}
