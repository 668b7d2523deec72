/*
 * Turns one decoded video frame of raw pixels into a new ARGB bitmap. It then submits a
 * CoverFrameCallable to the background executor, carrying that bitmap together with the cover
 * target, cache key and image view that the callback was built with.
 */
package app.ui;

import app.callbacks.CoverFrameCallable;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameCallback implements FrameProcessor2 {
    public final CoverTarget target;
    public final String cacheKey;
    public final DraweeImageView imageView;

    @Override
    public final boolean processFrame(ByteBuffer dataBuffer, int width, int height, int rowStride) {
        int stride = width;
        int height1 = height;
        Bitmap bitmap = Bitmap.createBitmap(stride, height1, Bitmap.Config.ARGB_8888);
        ByteBuffer buffer = dataBuffer;
        // The buffer is rewound to position zero so the copy starts at the first pixel; ARGB_8888
        // takes four bytes per pixel, so width*height*4 bytes are read.
        bitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
        TaskExecutor9.submit(new CoverFrameCallable(this.target, this.cacheKey, bitmap, this.imageView, 1), TaskExecutor9.backgroundExecutor, null);
        return false;
    }

    public FrameCallback(CoverTarget target, String cacheKey, DraweeImageView imageView) {
        this.target = target;
        this.cacheKey = cacheKey;
        this.imageView = imageView;
    }
}
