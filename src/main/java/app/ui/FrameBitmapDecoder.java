/*
 * Turns a raw ARGB_8888 pixel buffer into a bitmap scaled to a target size, optionally keeping
 * only the right half first. Mask bit 64 forces RGB_565 output and bit 128 turns cropping off.
 * Errors while creating or copying the bitmap propagate to the caller. Errors while scaling are
 * logged and give null.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameBitmapDecoder {
    public static Bitmap decodeFrame(FrameBitmapDecoder frameBitmapDecoder, ByteBuffer buffer, String path, int width, int height, int targetWidth, int targetHeight, Bitmap.Config config, boolean cropHalf, int mask) {
        boolean crop;
        if ((mask & 64) != 0) {
            config = Bitmap.Config.RGB_565;
        }
        if ((mask & 128) != 0) {
            crop = false;
        } else {
            crop = cropHalf;
        }
        frameBitmapDecoder.getClass();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Rewinds the buffer to position 0 so the copy reads from the start; the buffer must hold
        // at least width × height × 4 bytes.
        createBitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
        if (crop) {
            // Keep only the right half of the frame
            int bitmapWidth = createBitmap.getWidth();
            int bitmapHeight = createBitmap.getHeight();
            int half = bitmapWidth / 2;
            // An odd width keeps the extra column: width 1281 gives half 640 and a crop 641 pixels
            // wide.
            createBitmap = Bitmap.createBitmap(createBitmap, half, 0, bitmapWidth - half, bitmapHeight);
        }
        try {
            AppContextProvider.init();
            return MagicGuideLoader.scaleBitmap(createBitmap, targetWidth, targetHeight, config);
        } catch (Exception e) {
            Logger7.error("GetFrameAbility", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("decode bitmap failed with path ").append(path).append(" reason ").append(e)));
            return null;
        }
    }
}
