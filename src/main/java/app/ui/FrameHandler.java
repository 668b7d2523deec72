/*
 * Requests frames from a LiveStreamBase and relays the results to a FrameCallback6. startCapture
 * clears the stopped flag, builds a 640x360 request and attaches this object as the frame sink.
 * stop sets stopped and disposes any held Disposable8. Buffers arriving after stop are dropped
 * without a callback. Valid buffers reach onFrame with the format chosen at start.
 */
package app.ui;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameHandler implements FrameSink2 {

    public final FrameCallback6 callback;

    public final AtomicBoolean capturing = new AtomicBoolean(false);

    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public final FrameState frameState = new FrameState();

    public volatile long lastCaptureTime = System.currentTimeMillis();
    public volatile int format;
    /**
     * Released and cleared by stop; null means there is nothing to dispose.
     */
    public Disposable8 disposable;

    public FrameHandler(CaptureSource2 source) {
        this.callback = source;
    }

    @Override
    public final void onComplete() {
        Map<String, Object> map = FrameDefaults.values;
    }

    @Override
    public final void onFrameUpdate(boolean isLeft, CropRequest crop) {
        Map<String, Object> map = FrameDefaults.values;
    }

    public final void startCapture(LiveStreamBase stream, boolean fullScreen) {
        Map<String, Object> map = FrameDefaults.values;
        // A null stream returns before stopped is cleared, so a stopped handler stays stopped.
        if (stream == null) return;
        stopped.set(false);

        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        bundle.putInt("scene", 2);
        bundle.putInt("width", 640);
        bundle.putInt("height", 360);

        // Full screen keeps the default orientation and format 0. Otherwise a 90-degree rotation
        // is requested, and format 1 is passed to onFrame for those frames.
        if (fullScreen) {
            format = 0;
        } else {
            bundle.putFloat("rotation", 90f);
            format = 1;
        }

        stream.attachFrameSink(bundle, frameState, this);
    }

    @Override
    public final void onError(int errorCode, String msg) {
        Map<String, Object> map = FrameDefaults.values;
        capturing.set(false);
        callback.onCaptureFailed();
    }

    @Override
    public final void onCatchByteBuffer(int width, int height, ByteBuffer data) {
        Map<String, Object> map = FrameDefaults.values;
        long now = System.currentTimeMillis();
        capturing.set(false);
        // capturing is cleared before this check, so a buffer arriving after stop still resets it.
        if (stopped.get()) return;

        if (data == null) {
            callback.onCaptureFailed();
        } else if (width != 0 && height != 0) {
            callback.onFrame(lastCaptureTime, now, data, width, height, format, false);
        } else {
            callback.onCaptureFailed();
        }
    }

    public final void stop(LiveStreamBase stream) {
        Map<String, Object> map = FrameDefaults.values;
        capturing.set(false);
        stopped.set(true);

        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        bundle.putInt("scene", 2);

        if (disposable != null) disposable.dispose();
        disposable = null;
    }
}
