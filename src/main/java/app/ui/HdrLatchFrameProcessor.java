/*
 * Frame callback that builds a scaled bitmap from a pixel buffer into a shared ValueBox and then
 * counts down a latch, so a thread waiting on the latch can read holder.element once it opens. It
 * returns false after handling the frame.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class HdrLatchFrameProcessor implements FrameProcessor2 {
    public final CoverExtractionRequest request;
    public final ValueBox<Bitmap> holder;
    public final CountDownLatch latch;
    /** @noinspection FieldCanBeLocal*/
    public final CoverFrameExtractor strategy;

    public HdrLatchFrameProcessor(ValueBox<Bitmap> valueHolder, CountDownLatch latch, CoverFrameExtractor strategy, CoverExtractionRequest request) {
        this.holder = valueHolder;
        this.latch = latch;
        this.strategy = strategy;
        this.request = request;
    }

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int i) {
        try {
            holder.element = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (holder.element != null) {
                buffer.rewind();
                holder.element.copyPixelsFromBuffer(buffer);
                holder.element = CoverFrameExtractor.processBitmap(holder.element, request);
            }
        } finally {
            // In finally so a waiter is released even when creation or scaling throws; the
            // exception still propagates, and holder then keeps its old value or the unscaled
            // bitmap.
            latch.countDown();
        }

        return false;
    }
}
