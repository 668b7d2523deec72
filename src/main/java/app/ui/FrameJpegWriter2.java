/*
 * Frame callback that writes one raw pixel buffer to a JPEG file and resumes a suspended caller
 * with the file's path. It creates an ARGB_8888 bitmap of the given size, copies the buffer into
 * it from position 0, compresses it at quality 100 into a file named from outputName, and resumes
 * with DataSuccess. A null buffer or an IllegalArgumentException resumes with Failure4 and code 0
 * instead.
 */
package app.ui;

import java.nio.Buffer;

public final class FrameJpegWriter2 implements FrameProcessor2 {
    public final Continuation<GenericMarker<String>> callback;
    public final GeneralI2VPostProcessingTask task;
    public final String outputName;

    public FrameJpegWriter2(GeneralI2VPostProcessingTask task, String outputName, CancellableContinuation callback) {
        this.callback = callback;
        this.task = task;
        this.outputName = outputName;
    }

    @Override // app.ui.FrameProcessor2
    public boolean processFrame(java.nio.ByteBuffer buffer, int width, int height, int stride) {
        // A null frame fails at once, before any bitmap is allocated, and returns false.
        if (buffer == null) {
            ContinuationResumer.resumeSafely(new Failure4(0, "null frame byteBuffer"), this.callback);
            return false;
        }
        try {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            if (buffer != null) {
                // The position is reset to 0 so the copy starts at the first pixel. An ARGB_8888
                // bitmap needs width*height*4 bytes; for example, 720x1280 needs 3,686,400 bytes.
                bitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
            }
            String str = this.outputName;
            String outputPath = GeneralI2VPostProcessingTask.generateOutputFile(str, ".jpeg");
            LocalFile file = new LocalFile(outputPath);
            // Quality 100 is the highest JPEG setting. The path is reported only after compress
            // returns.
            BitmapCodec.compress(100, android.graphics.Bitmap.CompressFormat.JPEG, bitmap, file);
            ContinuationResumer.resumeSafely(new DataSuccess<>(outputPath), this.callback);
            return true;
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            ContinuationResumer.resumeSafely(new Failure4(0, message == null ? "illegalArgumentException" : message), this.callback);
            return false;
        }
    }
}
