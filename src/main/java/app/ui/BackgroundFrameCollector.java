/*
 * Receives capture results as a FrameSink2 and forwards them to a FrameCallback6. Every buffer or
 * error clears the capturing flag. A non-null buffer with non-zero width and height becomes an
 * onFrame call timed from lastCaptureTime to now. A null or zero-sized buffer is logged and
 * reported as a capture failure.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundFrameCollector implements FrameSink2 {

    public final FrameCallback6 callback;
    public final AtomicBoolean capturing = new AtomicBoolean(false);

    public final FrameState frameState = new FrameState();
    /**
     * Start of the timing window passed as beginTime; this class sets it only at construction.
     */
    public volatile long lastCaptureTime = System.currentTimeMillis();

    public BackgroundFrameCollector(BitmapHolder4 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        Map<String, Object> map = FrameDefaults.values;
    }

    @Override
    public final void onError(int errorCode, String msg) {
        capturing.set(false);
        Map<String, Object> map = FrameDefaults.values;
        callback.onCaptureFailed();
    }

    @Override
    public final void onFrameUpdate(boolean isLeft, CropRequest crop) {
        Map<String, Object> map = FrameDefaults.values;
    }

    @Override
    public final void onCatchByteBuffer(int width, int height, ByteBuffer data) {
        Map<String, Object> map = FrameDefaults.values;
        long now = System.currentTimeMillis();
        capturing.set(false);

        if (data != null) {
            if (width != 0 && height != 0) {
                // Format is always 0 here; the trailing payload order is buffer, width, height,
                // format, then false.
                callback.onFrame(lastCaptureTime, now, data, width, height, 0, false);
            } else {
                Logger26.warn("GameBackgroundFrameCollector", "onCatchByteBuffer. size is 0");
                callback.onCaptureFailed();
            }
        } else {
            Logger26.warn("GameBackgroundFrameCollector", "onCatchByteBuffer. buffer is null");
            callback.onCaptureFailed();
        }
    }
}
