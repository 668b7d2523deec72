/*
 * Frame callback that copies a pixel ByteBuffer into a new ARGB_8888 bitmap, scales it with
 * CoverFrameExtractor.processBitmap and delivers the result, or a FrameProcessException wrapping
 * the failure, to the Deferred3 sink. It returns true whether or not the frame succeeded.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class HdrFrameProcessor implements FrameProcessor2 {
    public final CoverExtractionRequest request;
    /** @noinspection FieldCanBeLocal*/
    public final CoverFrameExtractor strategy;
    public final ValueErrorCollector<Bitmap> resultSink;

    public HdrFrameProcessor(CoverFrameExtractor strategy, CoverExtractionRequest request, Deferred3 resultSink) {
        this.strategy = strategy;
        this.request = request;
        this.resultSink = resultSink;
    }

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int i) {
        try {
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Rewinds so the copy starts at position zero even if the producer left the position
            // at the end after writing.
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
            var processedBitmap = CoverFrameExtractor.processBitmap(bitmap, request);
            resultSink.acceptValue(processedBitmap);
        } catch (Exception e) {
            var exc = new FrameProcessException("Failed to process HDR video frame", e);
            resultSink.acceptError(exc);
        }
        return true;
    }
}
