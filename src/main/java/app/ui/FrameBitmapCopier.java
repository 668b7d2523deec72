/*
 * Frame callback that copies one frame's pixels into a new ARGB_8888 Bitmap and stores it in the
 * holder's element field for the caller to read.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import X._01Dh;

public final class FrameBitmapCopier implements FrameProcessor {
    public final _01Dh<Bitmap> frameHolder;

    public FrameBitmapCopier(_01Dh<Bitmap> ref) {
        this.frameHolder = ref;
    }

    @Override
    public final boolean processFrame(ByteBuffer byteBuffer, int width, int height, int strideBytes) {
        Logger.info(LogTags.TAG, "TemplateFreezeTask", "get frame ");
        ByteBuffer byteBuffer2 = byteBuffer;
        // A null buffer returns false and leaves the holder's element untouched.
        if (byteBuffer2 == null) {
            return false;
        }
        _01Dh<Bitmap> objectRef = this.frameHolder;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The buffer is rewound to position 0, so the copy starts at the first byte. From there,
        // copyPixelsFromBuffer needs width times height times 4 bytes, for example 16 for a 2x2
        // frame.
        createBitmap.copyPixelsFromBuffer(((Buffer) byteBuffer2).position(0));
        objectRef.element = createBitmap;
        return true;
    }
}
