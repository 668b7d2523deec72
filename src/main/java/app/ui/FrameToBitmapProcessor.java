/*
 * Turns one raw frame into an ARGB_8888 bitmap and resumes a waiting coroutine with it. If the
 * copy throws, it resumes the coroutine with a failure instead. It returns false in both cases.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameToBitmapProcessor implements FrameProcessor2 {
    public final CancellableContinuation3<Bitmap> continuation;

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int unused) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ((Buffer) buffer).rewind();
            // After the rewind above, the copy starts at position 0 and needs at least
            // width*height*4 bytes. A 2 by 2 frame needs 16. The stride argument is not used.
            bitmap.copyPixelsFromBuffer(buffer);
            Continuation cont = this.continuation;
            Result2.constructor_impl(bitmap);
            cont.resumeWith(bitmap);
        } catch (Exception e) {
            Continuation cont = this.continuation;
            ResultFailure fail = new ResultFailure(e);
            Result2.constructor_impl(fail);
            cont.resumeWith(fail);
        }
        return false;
    }

    public FrameToBitmapProcessor(CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }
}
