/*
 * Saves one raw frame as a JPEG and hands the outcome to resultCallback: processFrame builds an
 * ARGB_8888 bitmap of the given size and writes it at quality 100 to a file named from baseName.
 * It then resumes the callback with the file path. It resumes with an empty string instead when
 * the buffer is null or bitmap work throws IllegalArgumentException.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import X._03KS;
import X._0nBu;

public final class FrameJpegWriter implements FrameProcessor {
    public final _03KS<String> resultCallback;
    public final GeneralI2VPostProcessingTask task;
    public final String baseName;

    public FrameJpegWriter(GeneralI2VPostProcessingTask task, String baseName, _0nBu callback) {
        resultCallback = callback;
        this.task = task;
        this.baseName = baseName;
    }

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int rowBytes) {
        if(buffer == null) {
            ContinuationResumer.resumeSafely("", resultCallback);
            return false;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if(buffer != null) {
                // The buffer is rewound to position 0 first, so pixels are copied from its start
                // whatever position the producer left.
                bitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
            }
            String baseName = FrameJpegWriter.this.baseName;
            String ext = GeneralI2VPostProcessingTask.generateOutputFile(baseName, ".jpeg");
            LocalFile file = new LocalFile(ext);
            BitmapCodec.compress(100, Bitmap.CompressFormat.JPEG, bitmap, file);
            ContinuationResumer.resumeSafely(ext, resultCallback);
            return true;
        } catch (IllegalArgumentException e) {
            ContinuationResumer.resumeSafely("", resultCallback);
            return false;
        }
    }
}
