/*
 * Converts one raw frame into an ARGB_8888 bitmap and resumes the waiting coroutine with it.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BitmapFrameProcessor implements FrameProcessor2 {
    public final CoroutineContinuation<Bitmap> continuation;

    public BitmapFrameProcessor(CancellableContinuationBox continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean processFrame(
        ByteBuffer byteBuffer,
        int width,
        int height,
        int id
    ) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (byteBuffer != null) {
            // Rewinds to position 0 so copying starts at the first byte; the buffer needs at least
            // width*height*4 bytes. A null buffer leaves the bitmap uncopied.
            bitmap.copyPixelsFromBuffer(((Buffer) byteBuffer).position(0));
        }
        // Always returns true once the bitmap is handed over, whether or not resuming succeeded.
        ContinuationResumer.resumeSafely(bitmap, this.continuation);
        return true;
    }
}
