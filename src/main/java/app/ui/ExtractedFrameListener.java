/*
 * Turns one raw pixel frame handed to process into a scaled cover bitmap and reports the outcome
 * to the Deferred3 passed in. A null array, or any exception while building, filling or scaling
 * the bitmap, is reported as a FrameProcessException and gives -1; success delivers the bitmap and
 * gives 0.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class ExtractedFrameListener implements PcmFrameProcessor {
    /** @noinspection FieldCanBeLocal*/
    public final MvCoverStrategy strategy;
    public final CoverExtractionRequest request;
    public final ValueErrorCollector<Bitmap> resultSink;

    public ExtractedFrameListener(Deferred3 deferred,
                                  MvCoverStrategy strategy,
                                  CoverExtractionRequest request) {
        this.resultSink = deferred;
        this.strategy = strategy;
        this.request = request;
    }

    @Override
    public final int process(byte[] data, int sampleRate, int width, int height, float duration) {
        if (data == null) {
            var exc = new FrameProcessException("Failed to get frame: null bytes", null);
            resultSink.acceptError(exc);
            return -1;
        }

        try {
            var frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // data must hold at least width*height*4 bytes for ARGB_8888, e.g. 1280*720*4 =
            // 3,686,400; a shorter array makes copyPixelsFromBuffer throw, which the catch
            // reports.
            frameBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
            var processedBitmap = MvCoverStrategy.processBitmap(frameBitmap, request);
            resultSink.acceptValue(processedBitmap);
            return 0;
        } catch (Exception e) {
            var exc = new FrameProcessException("Failed to process frame data", e);
            resultSink.acceptError(exc);
            return -1;
        }
    }
}
