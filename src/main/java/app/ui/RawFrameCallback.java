/*
 * Decodes raw frame bytes into bitmaps of the configured size and caches them under path, frame
 * time and key, logging frames that fail to decode.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Size;

import java.nio.ByteBuffer;

public final class RawFrameCallback implements FrameCallback {
    public final FrameBitmapDecoder decoder;
    public final String path;
    public final Size size;
    public final FrameSegment cache;
    public final String key;

    public RawFrameCallback(FrameBitmapDecoder decoder, String path, Size size, FrameSegment cache, String key) {
        this.decoder = decoder;
        this.path = path;
        this.size = size;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final int onRawFrame(byte[] bytes, int frameTime, int width, int height, float frameValue) {
        Bitmap decodeFrame;
        int zero = 0;
        if (bytes == null) {
            // Returns 0 on every path, whether the bytes were null, cached or failed to decode.
            return zero;
        }
        // Mask 192 sets bits 64 and 128, so the output is RGB_565 and never cropped, overriding
        // the null config and false crop passed here.
        decodeFrame = FrameBitmapDecoder.decodeFrame(this.decoder, ByteBuffer.wrap(bytes), this.path, width, height, this.size.getWidth(), this.size.getHeight(), null, false, 192);
        if (decodeFrame != null) {
            this.cache.put(new FrameCacheKey(this.path, frameTime, this.key), decodeFrame);
            return zero;
        }
        Logger7.error("FrameLoader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to obtain bitmap with ").append(this.path).append(" in ").append(frameTime).append(' ')));
        return zero;
    }
}
